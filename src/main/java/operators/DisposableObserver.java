/*
 * Acts as both an Observable and a Single observer, holding its upstream Disposable in itself so
 * that DISPOSED marks the end. onNext may run many times and onSuccess once, and both hand values
 * to the onSuccess consumer. Each terminal event sets DISPOSED first, so a later error goes to
 * RxJavaPlugins instead of the consumer.
 */
package operators;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observer that hands each value to onSuccess and the error to onError (both io.reactivex
 * Consumers). A failing onSuccess disposes the upstream and goes to onError.
 */
public class DisposableObserver extends AtomicReference<Disposable> implements Observer, SingleObserver, Disposable {
    public final Consumer onSuccess;
    public final Consumer onError;

    public DisposableObserver(Object onSuccess, Object onError) {
        this.onSuccess = (Consumer) onSuccess;
        this.onError = (Consumer) onError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce keeps only the first upstream; a later one is disposed.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onNext(Object value) {
        if (isDisposed()) {
            return;
        }
        try {
            onSuccess.accept(value);
        } catch (Throwable error) {
            // Fatal errors are rethrown; others cancel the upstream and become the single error.
            Exceptions.throwIfFatal(error);
            get().dispose();
            onError(error);
        }
    }

    @Override
    public void onSuccess(Object value) {
        // Set before the consumer runs, so an error that arrives afterwards is routed to
        // RxJavaPlugins.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onSuccess.accept(value);
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            RxJavaPlugins.onError(error);
        }
    }

    @Override
    public void onError(Throwable error) {
        // After termination or disposal there is no consumer left for the error, so it is reported
        // globally rather than dropped.
        if (isDisposed()) {
            RxJavaPlugins.onError(error);
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(error);
        } catch (Throwable inner) {
            Exceptions.throwIfFatal(inner);
            // Keeps both the original error and the consumer's own failure.
            RxJavaPlugins.onError(new CompositeException(error, inner));
        }
    }

    @Override
    public void onComplete() {
        // Completion only ends the subscription; no consumer is called.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
