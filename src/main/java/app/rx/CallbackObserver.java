/*
 * Passes a Single's value to onSuccess and its error to onError, casting each to Consumer only
 * when it is called. An exception from either consumer never reaches the caller. throwIfFatal
 * rethrows the fatal kinds, and the rest go to RxJavaPlugins.onError.
 */
package app.rx;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Observer of a chain: the value goes to onSuccess and the error to onError (both Consumers).
 */
public class CallbackObserver implements SingleObserver<Object> {
    /**
     * Both fields must be Consumers. Another type fails its cast inside the try and is routed to
     * RxJavaPlugins like any other handler failure.
     */
    public final Object onSuccess;
    public final Object onError;

    public CallbackObserver(Object onSuccess, Object onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    /**
     * The Disposable is not kept, so this observer has no way to cancel the chain.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object value) {
        try {
            ((Consumer) onSuccess).accept(value);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // A failure in the success handler goes to the global error hook, not to onError.
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        try {
            ((Consumer) onError).accept(error);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // CompositeException carries both the original error and the handler's own failure, so
            // neither is lost.
            RxJavaPlugins.onError(new CompositeException(error, e));
        }
    }
}
