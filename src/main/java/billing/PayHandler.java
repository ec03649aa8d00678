package billing;

import android.app.Activity;

import com.calvenia.datacenter.http.modules.base.trans.shop.beans.PayTypesV2Bean;
import com.calvenia.vpn.R;

import payservice.PaymentService;

/**
 * Pays an order with the chosen pay method through the payment service; an unpaid answer is told
 * to the user.
 */
public class PayHandler {
    public void pay(Activity activity, PayTypesV2Bean.PayMethodBean method, long invoiceId) {
        boolean paid = PaymentService.getInstance().pay(activity, method.getPay_type(), invoiceId);
        report.CrashReporter.showMessage(paid ? R.string.pay_success : R.string.pay_unpaid);
    }
}
