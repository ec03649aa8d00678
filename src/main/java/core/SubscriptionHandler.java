package core;

import io.reactivex.functions.Consumer;

import operators.Emitter;

/**
 * Hands a bridged stream's result to the emitter: kind 0 the value, kind 1 the error; then the
 * control is done.
 */
public final class SubscriptionHandler implements Consumer<Object> {
    public final SubscriptionControl control;
    public final Emitter emitter;
    public final int kind;

    public SubscriptionHandler(SubscriptionControl control, Emitter emitter, int kind) {
        this.control = control;
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        synchronized (SubscriptionControl.instances) {
            SubscriptionControl.instances.remove(control);
        }
        if (kind == 0) {
            emitter.onSuccess(value);
        } else {
            emitter.onError((Throwable) value);
        }
    }
}
