// Stands in for the payment service (the pay-channel SDK / cashier the app hands an order to), which cannot be had:
// every payment answers unpaid. Only the members this project uses.
package payservice;

import android.app.Activity;

public final class PaymentService {
    private static final PaymentService INSTANCE = new PaymentService();

    public static PaymentService getInstance() {
        return INSTANCE;
    }

    /** Pays the invoice with the pay type; the stand-in always answers false (not paid). */
    public boolean pay(Activity activity, String payType, long invoiceId) {
        return false;
    }
}
