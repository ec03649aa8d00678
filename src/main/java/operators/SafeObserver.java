package operators;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Passes a result first to the continuation (a SingleObserver), then to the downstream observer;
 * a failing continuation turns into an error for the downstream.
 */
public final class SafeObserver implements SingleObserver<Object> {
    public final DisposableObserver downstream;
    public final SingleObserver continuation;

    public SafeObserver(DisposableObserver downstream, Object continuation) {
        this.downstream = downstream;
        this.continuation = (SingleObserver) continuation;
    }

    @Override
    public void onSubscribe(Disposable d) {
        downstream.onSubscribe(d);
    }

    @Override
    public void onSuccess(Object value) {
        try {
            continuation.onSuccess(value);
        } catch (Throwable e) {
            downstream.onError(e);
            return;
        }
        downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable error) {
        downstream.onError(error);
    }
}
