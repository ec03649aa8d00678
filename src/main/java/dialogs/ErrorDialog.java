package dialogs;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A lottery error with the lottery description; kind 1 = no draws left, 0 = not allowed.
 */
public class ErrorDialog {
    public final Activity activity;
    public final String desc;
    public final int kind;
    public Object callback;

    public ErrorDialog(Activity activity, String desc, int kind) {
        this.activity = activity;
        this.desc = desc;
        this.kind = kind;
    }

    public void show() {
        new AlertDialog.Builder(activity)
            .setMessage(desc)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener(d -> {
                try {
                    functions.Callbacks.call(callback, this);
                } catch (Exception ignored) {
                }
            })
            .show();
    }
}
