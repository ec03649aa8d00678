package app.scope;

import com.uber.autodispose.ScopeProvider;

import io.reactivex.CompletableSource;

import app.common.CompletionSource;

/**
 * The scope of an AutoDispose ScopeProvider (for example a lifecycle until ON_DESTROY).
 */
public class CompletionTask implements CompletionSource {
    public final ScopeProvider provider;

    public CompletionTask(ScopeProvider provider) {
        this.provider = provider;
    }

    @Override
    public CompletableSource requestScope() throws Exception {
        return provider.requestScope();
    }
}
