package streams;

/**
 * Success goes to onNext, errors to onError.
 */
public class CallbackObserver extends operators.DisposableObserver {
    public CallbackObserver(Object onNext, Object onError) {
        super(functions.Callbacks.wrap(onNext), functions.Callbacks.wrap(onError));
    }
}
