package scopes;

import com.uber.autodispose.ScopeProvider;

/**
 * Holds the lifecycle scope a subscription is disposed with.
 */
public class Scope implements operators.ScopeSource {
    public final ScopeProvider provider;

    public Scope(ScopeProvider provider) {
        this.provider = provider;
    }

    @Override
    public ScopeProvider provider() {
        return provider;
    }
}
