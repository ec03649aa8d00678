package app.reactive.operators;

/**
 * Hands a task's result to onSuccess and its error to onError.
 */
public class ResultObserver extends operators.DisposableObserver {
    public ResultObserver(Object onSuccess, Object onError) {
        super(functions.Callbacks.wrap(onSuccess), functions.Callbacks.wrap(onError));
    }
}
