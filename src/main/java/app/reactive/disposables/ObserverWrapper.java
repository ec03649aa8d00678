package app.reactive.disposables;

import com.uber.autodispose.ScopeProvider;

/**
 * The scope a subscription is disposed with.
 */
public class ObserverWrapper implements app.base.MultiObservable {
    public final ScopeProvider provider;

    public ObserverWrapper(ScopeProvider provider) {
        this.provider = provider;
    }

    @Override
    public ScopeProvider provider() {
        return provider;
    }
}
