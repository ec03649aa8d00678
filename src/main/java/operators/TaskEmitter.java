package operators;

import io.reactivex.SingleEmitter;

/**
 * Hands one result or error of a task to its Single.
 */
public class TaskEmitter implements Emitter {
    public final SingleEmitter emitter;

    public TaskEmitter(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    public void onSuccess(Object value) {
        emitter.onSuccess(value);
    }

    public void onError(Throwable error) {
        emitter.tryOnError(error);
    }
}
