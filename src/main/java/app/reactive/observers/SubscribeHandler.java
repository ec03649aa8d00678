package app.reactive.observers;

import app.reactive.disposables.ObserverWrapper;
import app.reactive.operators.ResultObserver;

/**
 * An observer that is disposed when its scope ends.
 */
public class SubscribeHandler {
    public final ObserverWrapper scope;
    public final ResultObserver observer;

    public SubscribeHandler(ObserverWrapper scope, ResultObserver observer) {
        this.scope = scope;
        this.observer = observer;
    }
}
