package binding;

import lifecycle.Lifetime;
import util.Binding;

/**
 * Binds a subscription to a lifetime.
 */
public final class Bindings {
    public static Binding bind(Lifetime lifetime) {
        return new Binding(new reactive.Scope(lifetime.provider));
    }
}
