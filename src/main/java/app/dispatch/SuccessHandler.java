package app.dispatch;

import com.calvenia.vpn.ui.WithdrawActivity;

/**
 * The wallet address was bound: the withdrawal of the amount is submitted.
 */
public final class SuccessHandler implements io.reactivex.functions.Consumer<Object> {
    public final WithdrawActivity activity;
    public final double amount;

    public SuccessHandler(WithdrawActivity activity, double amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void accept(Object value) {
        activity.submitWithdraw(amount);
    }
}
