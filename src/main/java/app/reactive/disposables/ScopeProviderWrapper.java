/*
 * Holds an AutoDispose ScopeProvider and returns it unchanged from provider(), so a plain
 * ScopeProvider can serve wherever a ScopeProviderSource is expected.
 */
package app.reactive.disposables;

import com.uber.autodispose.ScopeProvider;

/**
 * The scope a subscription is disposed with.
 */
public class ScopeProviderWrapper implements app.base.ScopeProviderSource {
    public final ScopeProvider provider;

    public ScopeProviderWrapper(ScopeProvider provider) {
        this.provider = provider;
    }

    @Override
    public ScopeProvider provider() {
        return provider;
    }
}
