package scope;

import chain.ResultObserver;
import reactive.Scope;

/**
 * An observer that is disposed when its scope ends.
 */
public class ScopedObserver {
    public final Scope scope;
    public final ResultObserver observer;

    public ScopedObserver(Scope scope, ResultObserver observer) {
        this.scope = scope;
        this.observer = observer;
    }
}
