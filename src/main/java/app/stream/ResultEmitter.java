package app.stream;

import app.render.ResultSink;

import io.reactivex.SingleEmitter;

/**
 * A ResultSink that hands the result to a Single's emitter.
 */
public final class ResultEmitter implements ResultSink {
    public final SingleEmitter emitter;

    public ResultEmitter(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    public void emit(Object result) {
        emitter.onSuccess(result);
    }
}
