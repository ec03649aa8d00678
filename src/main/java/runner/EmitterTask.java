package runner;

import io.reactivex.SingleEmitter;

/**
 * Completes an emitter from a worker thread with the kind it was made with (as a value).
 */
public final class EmitterTask implements Runnable {
    public final SingleEmitter emitter;
    public final int kind;

    public EmitterTask(SingleEmitter emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void run() {
        emitter.onSuccess(kind);
    }
}
