package billing;

import android.app.Activity;

import com.calvenia.datacenter.http.modules.base.trans.shop.beans.PayTypesV2Bean;
import com.calvenia.vpn.R;

import payservice.PaymentService;

/**
 * Pays an order with the chosen pay method through the payment service; an unpaid answer is told
 * to the user and the pay page shows the order's QR code.
 */
public class PayHandler {
    public void pay(Activity activity, PayTypesV2Bean.PayMethodBean method, long invoiceId) {
        boolean paid = PaymentService.getInstance().pay(activity, method.getPay_type(), invoiceId);
        report.ToastReporter.showMessage(paid ? R.string.pay_success : R.string.pay_unpaid);
        if (paid) {
            return;
        }
        // Unpaid: the server's pay answer gives the QR code, shown on the pay page.
        network.ApiRequest request = new network.ApiRequest("/api/trans/shop/pay");
        request.params.put("invoice_id", invoiceId);
        request.params.put("pay_type", method.getPay_type());
        request.asType(com.google.gson.JsonObject.class).single
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(result -> activity.startActivity(new android.content.Intent(activity, com.calvenia.vpn.ui.PayQRCodeActivity.class)
                    .putExtra(com.calvenia.vpn.ui.PayQRCodeActivity.EXTRA_PAY_TYPE, method.getPay_type())
                    .putExtra(com.calvenia.vpn.ui.PayQRCodeActivity.EXTRA_PAY_TYPE_TITLE, method.getPay_type_name())
                    .putExtra(com.calvenia.vpn.ui.PayQRCodeActivity.EXTRA_IMG, ((com.google.gson.JsonObject) result).get("qr_code").getAsString())),
                report.ToastReporter::report);
    }
}
