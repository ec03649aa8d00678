package scope;

import lifecycle.Lifetime;

/**
 * The lifetime of work that lives as long as the app.
 */
public final class Scopes {
    public static final Lifetime DEFAULT = new Lifetime(com.uber.autodispose.ScopeProvider.UNBOUND);
}
