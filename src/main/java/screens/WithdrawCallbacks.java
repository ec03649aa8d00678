/*
 * Routes the withdraw screen's async results into the activity by kind. Kind 0 takes a WalletBean
 * and, if the wallet is bound, fills and locks the account field. Kind 1 offers a retry dialog.
 * Every other kind shows a success toast and closes the screen.
 */
package screens;

import android.app.AlertDialog;

import com.calvenia.datacenter.http.modules.base.user.account.beans.WalletBean;
import com.calvenia.vpn.R;
import com.calvenia.vpn.ui.WithdrawActivity;

import io.reactivex.functions.Consumer;

/** Withdraw screen results by kind: 0 wallet loaded, 1 wallet load failed (retry or leave), 3 withdrawal sent. */
public final class WithdrawCallbacks implements Consumer<Object> {
    public final WithdrawActivity activity;
    public final int kind;

    public WithdrawCallbacks(WithdrawActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            // For kind 0 the value must be a WalletBean, or the cast throws ClassCastException.
            WalletBean wallet = (WalletBean) value;
            activity.isWalletBound = wallet.isIs_bind();
            if (activity.isWalletBound) {
                activity.accountInput.setText(wallet.getWallet_address());
                // Disabled so a bound address cannot be edited; an unbound wallet leaves the field
                // untouched.
                activity.accountInput.setEnabled(false);
            }
        } else if (kind == 1) {
            // No dialog is shown over an activity that is already closing.
            if (activity.isFinishing()) {
                return;
            }
            // Not cancelable, so the user must either retry loadWallet or leave the screen.
            new AlertDialog.Builder(activity).setTitle(R.string.startup_retry_title).setMessage(R.string.startup_retry_text)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> activity.loadWallet())
                .setNegativeButton(android.R.string.cancel, (d, w) -> activity.finish())
                .show();
        } else {
            report.ToastReporter.showMessage(R.string.submit_success_first);
            activity.finish();
        }
    }
}
