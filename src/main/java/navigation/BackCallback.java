package navigation;

import androidx.activity.OnBackPressedCallback;

import app.creator.CallbackHandler;
import app.dialog.ConfirmDialog;

import com.calvenia.vpn.ui.PayQRCodeActivity;

/**
 * Back on the payment QR screen asks first: confirm goes back, cancel closes the screen
 * (app.creator.CallbackHandler's default kind, with the screen as payload).
 */
public class BackCallback extends OnBackPressedCallback {
    public final PayQRCodeActivity activity;
    public final int kind;

    public BackCallback(PayQRCodeActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        CallbackHandler handler = new CallbackHandler(kind);
        handler.payload = activity;
        dialog.listener = handler;
        dialog.show();
    }
}
