package core;

import io.reactivex.functions.Cancellable;

/**
 * Cancels a bridged stream's subscription when its emitter is cancelled.
 */
public final class CancelHandler implements Cancellable {
    public final SubscriptionControl control;
    public final int kind;

    public CancelHandler(SubscriptionControl control, int kind) {
        this.control = control;
        this.kind = kind;
    }

    @Override
    public void cancel() {
        control.cancel();
    }
}
