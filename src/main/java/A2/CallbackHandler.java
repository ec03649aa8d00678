package A2;

import android.app.Dialog;

/**
 * Button callback of an info dialog; mode 24 (the invite rules) closes the dialog.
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
