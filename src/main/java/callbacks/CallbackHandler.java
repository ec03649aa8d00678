package callbacks;

import android.app.Dialog;

/**
 * Button callback of an info dialog (the invite rules, the lottery result and errors): mode 24 closes the dialog.
 */
public final class CallbackHandler {
    public final int mode;

    public CallbackHandler(int mode) {
        this.mode = mode;
    }

    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
    }
}
