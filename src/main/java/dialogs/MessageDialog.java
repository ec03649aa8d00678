/*
 * Keeps a message, a button label and an action, and each show() builds a new AlertDialog from
 * them. The single positive button runs confirmAction.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A message with one button; confirmAction runs when it is pressed.
 */
public class MessageDialog {
    public final Activity activity;
    public Runnable confirmAction;
    private CharSequence message;
    private CharSequence buttonText;

    public MessageDialog(Activity activity) {
        this.activity = activity;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setButtonText(CharSequence buttonText) {
        this.buttonText = buttonText;
    }

    public void show() {
        new AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(buttonText, (dialog, which) -> {
                // With no action set, the button only closes the dialog.
                if (confirmAction != null) confirmAction.run();
            })
            .show();
    }
}
