/*
 * Wraps a SingleObserver so that a cleanup Action runs exactly once, however the subscription
 * ends. It places itself as the downstream's Disposable, so a downstream dispose passes through
 * here. The finished flag makes success, error and dispose run the action only once, whether they
 * race or follow one another.
 */
package operators;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Passes a single result on to the downstream observer, then runs the action once: after the
 * value or the error, or when the subscription is disposed.
 */
public class FinallyObserver<T> implements SingleObserver<T>, Disposable {
    public final SingleObserver<? super T> downstream;
    public final Action onFinally;
    private final AtomicBoolean finished = new AtomicBoolean();
    private Disposable upstream;

    public FinallyObserver(SingleObserver<? super T> downstream, Action onFinally) {
        this.downstream = downstream;
        this.onFinally = onFinally;
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
        // The downstream gets this wrapper, not the upstream, so its dispose also runs the action.
        downstream.onSubscribe(this);
    }

    @Override
    public void onSuccess(T value) {
        // The downstream sees the result before the action runs.
        downstream.onSuccess(value);
        runFinally();
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
        runFinally();
    }

    @Override
    public void dispose() {
        upstream.dispose();
        runFinally();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    private void runFinally() {
        // Only the first caller gets in; for example, onSuccess and then dispose run the action
        // once.
        if (finished.compareAndSet(false, true)) {
            try {
                onFinally.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // The downstream has already ended, so a failing action is reported to
                // RxJavaPlugins.
                RxJavaPlugins.onError(e);
            }
        }
    }
}
