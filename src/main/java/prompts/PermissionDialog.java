/*
 * Holds the texts of a permission explanation and shows them in a standard AlertDialog on the
 * given activity.
 */
package prompts;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The explanation shown around a permission request: title, message and the button text.
 */
public class PermissionDialog {
    public final String title;
    public final String message;
    public final String buttonText;
    public final int kind;

    public PermissionDialog(String title, String message, String buttonText, int kind) {
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.kind = kind;
    }

    public void show(Activity activity) {
        // The positive button has no listener, so tapping it just dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, null)
                .show();
    }
}
