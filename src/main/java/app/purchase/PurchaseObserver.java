/*
 * Takes a loaded balance and places an order for one plan. accept sets use_balance by comparing
 * the balance with the price and posts submitOrder. On the main thread it checks the answer, and
 * only an unpaid order goes on to choosePayMethod. choosePayMethod loads the pay types and shows a
 * PayMethodDialog whose callback holds those pay types, the order and the activity. Any failure in
 * either request goes to ToastReporter.
 */
package app.purchase;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import com.calvenia.datacenter.http.modules.base.trans.shop.beans.PayTypesV2Bean;
import com.calvenia.datacenter.http.modules.base.trans.shop.beans.PlansBean;
import com.calvenia.datacenter.http.modules.base.trans.shop.beans.SubmitOrderBean;
import com.calvenia.datacenter.http.modules.base.user.account.beans.BalanceBean;

import app.payment.ui.PayMethodDialog;
import network.ApiRequest;
import report.ToastReporter;

/**
 * With the balance loaded, buys the plan: submits the order (paying from the balance when it
 * covers the price, with a coupon when coupons are shown) and, unless the balance paid it, lets
 * the user choose how to pay.
 */
public final class PurchaseObserver implements Consumer<Object> {
    public final CouponHelper couponHelper;
    public final FragmentActivity activity;
    public final PlansBean.PlanGoodsBean goods;
    /**
     * Whether coupons are shown for this purchase. It is sent unchanged as use_coupon.
     */
    public final boolean displayCoupon;

    public PurchaseObserver(CouponHelper couponHelper, FragmentActivity activity, PlansBean.PlanGoodsBean goods, boolean displayCoupon) {
        this.couponHelper = couponHelper;
        this.activity = activity;
        this.goods = goods;
        this.displayCoupon = displayCoupon;
    }

    @Override
    public void accept(Object value) {
        // The value must be a BalanceBean; any other type fails this cast.
        BalanceBean balance = (BalanceBean) value;
        ApiRequest order = new ApiRequest("/api/trans/shop/submitOrder");
        order.params.put("plan_id", goods.getId());
        // An equal amount counts as covered. A balance of 30 against a price of 25 gives true, and
        // 20 against 25 gives false.
        order.params.put("use_balance", balance.getBalance() >= goods.getPrice());
        order.params.put("use_coupon", displayCoupon);
        order.asType(SubmitOrderBean.class).single
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                // A paid order ends the flow here, for example one the balance covered. Any other
                // answer leads to the pay-method choice.
                if (!((SubmitOrderBean) result).isPaid()) {
                    choosePayMethod(result);
                }
            }, ToastReporter::report);
    }

    private void choosePayMethod(Object order) {
        new ApiRequest("/api/trans/shop/payTypesV2").asType(PayTypesV2Bean.class).single
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                // The number of pay methods sets the dialog's list height: one row is fixed, and
                // long lists scroll.
                PayMethodDialog sheet = new PayMethodDialog(activity, ((PayTypesV2Bean) result).getPay_methods());
                // The callback gets both the pay types answer and the submitted order, so the
                // chosen method pays that same order.
                sheet.callback = new payment.PayMethodCallback(new billing.PayHandler(), result, order, activity);
                sheet.show();
            }, ToastReporter::report);
    }
}
