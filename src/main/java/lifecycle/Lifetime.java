package lifecycle;

import com.uber.autodispose.ScopeProvider;

/**
 * How long a subscription lives.
 */
public class Lifetime {
    public final ScopeProvider provider;

    public Lifetime(ScopeProvider provider) {
        this.provider = provider;
    }
}
