package handler;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

/**
 * Passes an error on to the outer emitter.
 */
public final class ErrorHandler implements Consumer<Throwable> {
    public final SingleEmitter emitter;

    public ErrorHandler(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Throwable error) {
        emitter.tryOnError(error);
    }
}
