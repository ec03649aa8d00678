/*
 * Wraps another Disposable so a running request can be stopped; both methods pass straight through
 * to the wrapped one.
 */
package reactive;

import io.reactivex.disposables.Disposable;

/**
 * A running request that can be stopped.
 */
public class TaskHandle implements Disposable {
    public final Disposable disposable;

    public TaskHandle(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
