package observers;

import operators.DisposableObserver;
import reactive.ScopeSource;

/**
 * An observer that is disposed when its scope ends.
 */
public class ScopedObserver {
    public final ScopeSource scope;
    public final DisposableObserver observer;

    public ScopedObserver(ScopeSource scope, DisposableObserver observer) {
        this.scope = scope;
        this.observer = observer;
    }
}
