/*
 * Full-screen confirmation showing a withdrawal amount and address, with cancel and confirm
 * buttons. setupWindow fills in the two labels and gives each button a DialogButtonListener, with
 * action 0 for cancel and action 1 for confirm. Both listeners act only after the caller has
 * assigned request.
 */
package app.payment.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.calvenia.vpn.R;

import app.dialog.FullScreenDialog;
import app.dispatch.WithdrawRequest;
import app.format.NumberFormatter;

public final class WithdrawConfirmDialog extends FullScreenDialog {
    /**
     * Left null by this class. Until the caller sets it, neither button responds.
     */
    public WithdrawRequest request;
    public final String address;
    public final double amount;

    public TextView amountLabel;
    public TextView addressLabel;
    public Button cancelButton;
    public Button confirmButton;

    public WithdrawConfirmDialog(Activity activity, double amount, String address) {
        super(activity);
        this.amount = amount;
        this.address = address;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.freemium_download_hint5;
    }

    @Override
    public final void setupWindow(Bundle savedInstanceState) {
        super.setupWindow(savedInstanceState);
        amountLabel = (TextView)findViewById(R.id.wifi_proxy_description);
        addressLabel = (TextView)findViewById(R.id.url);
        cancelButton = (Button)findViewById(R.id.button_cancel);
        confirmButton = (Button)findViewById(R.id.button_continue);

        // The amount is shown through NumberFormatter with the argument 6, and the address is
        // shown unchanged.
        amountLabel.setText(NumberFormatter.format(this.amount, 6));
        addressLabel.setText(this.address);

        // Action 0 takes DialogButtonListener's cancel path. The confirm button passes 1, which
        // takes the withdraw path.
        cancelButton.setOnClickListener(new DialogButtonListener(this, 0));
        confirmButton.setOnClickListener(new DialogButtonListener(this, 1));
    }

}
