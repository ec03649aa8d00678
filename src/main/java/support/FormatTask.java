package support;

import operators.Emitter;

/**
 * Runs a FormatSource and hands its result, or its error, to the emitter.
 */
public final class FormatTask implements Runnable {
    public final int kind;
    public final Emitter emitter;
    public final FormatSource source;

    public FormatTask(int kind, Emitter emitter, FormatSource source) {
        this.kind = kind;
        this.emitter = emitter;
        this.source = source;
    }

    @Override
    public void run() {
        Object result;
        try {
            result = source.format();
        } catch (Exception e) {
            emitter.onError(e);
            return;
        }
        emitter.onSuccess(result);
    }
}
