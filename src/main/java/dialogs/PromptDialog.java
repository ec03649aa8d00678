/*
 * Adapts ConfirmDialog to one Runnable. It registers itself as the dialog's listener, passes text
 * on to setMessageText, and switches to one button in applyDefaults. Confirming runs
 * confirmCallback; cancelling runs nothing.
 */
package dialogs;

import android.app.Activity;

import app.dialog.ConfirmDialog;
import app.dialog.DialogListener;

/** A one-button notice; confirmCallback runs when it is confirmed. */
public class PromptDialog extends ConfirmDialog implements DialogListener {
    public Runnable confirmCallback;

    public PromptDialog(Activity activity) {
        super(activity);
        listener = this;
    }

    public void setContentText(CharSequence text) {
        setMessageText(text);
    }

    public void applyDefaults() {
        useSingleButton();
    }

    @Override
    public void onDialogConfirm(ConfirmDialog dialog) {
        // With no callback set, confirming runs nothing here.
        if (confirmCallback != null) {
            confirmCallback.run();
        }
    }

    @Override
    public void onDialogCancel(ConfirmDialog dialog) {
    }
}
