package payment;

import android.app.Activity;

/**
 * What a chosen pay method pays: the order, the offered methods, the handler that pays and the
 * screen it pays from.
 */
public class PayMethodCallback {
    public final Object payHandler;
    public final Object payTypes;
    public final Object order;
    public final Activity activity;

    public PayMethodCallback(Object payHandler, Object payTypes, Object order, Activity activity) {
        this.payHandler = payHandler;
        this.payTypes = payTypes;
        this.order = order;
        this.activity = activity;
    }
}
