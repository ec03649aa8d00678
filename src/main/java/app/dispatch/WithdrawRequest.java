package app.dispatch;

import com.calvenia.vpn.ui.WithdrawActivity;

/**
 * A validated withdrawal waiting for confirmation: the screen, the amount and the wallet address.
 */
public class WithdrawRequest {
    public final WithdrawActivity activity;
    public final double amount;
    public final String address;

    public WithdrawRequest(WithdrawActivity activity, double amount, String address) {
        this.activity = activity;
        this.amount = amount;
        this.address = address;
    }
}
