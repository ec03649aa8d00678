package observers;

import com.uber.autodispose.ScopeProvider;

import io.reactivex.CompletableSource;

/**
 * The scope a subscription is bound to: it ends when the scope completes (for example when a
 * lifecycle reaches ON_DESTROY).
 */
public class ObserverWrapper {
    public final ScopeProvider provider;

    public ObserverWrapper(ScopeProvider provider) {
        this.provider = provider;
    }

    public CompletableSource requestScope() throws Exception {
        return provider.requestScope();
    }
}
