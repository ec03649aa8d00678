package app.reactive.observers;

import app.reactive.disposables.ScopeProviderWrapper;
import app.reactive.operators.ResultObserver;

/**
 * An observer that is disposed when its scope ends.
 */
public class SubscribeHandler {
    public final ScopeProviderWrapper scope;
    public final ResultObserver observer;

    public SubscribeHandler(ScopeProviderWrapper scope, ResultObserver observer) {
        this.scope = scope;
        this.observer = observer;
    }
}
