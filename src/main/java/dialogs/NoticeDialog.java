/*
 * Shows a title and description in an AlertDialog built anew on each show(); the OK button hands
 * the shown dialog to callback.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import callbacks.CallbackHandler;

/**
 * The lottery result: title and description; its OK button runs callback.
 */
public class NoticeDialog {
    public final Activity activity;
    public final String title;
    public final String desc;
    public CallbackHandler callback;

    public NoticeDialog(Activity activity, String title, String desc) {
        this.activity = activity;
        this.title = title;
        this.desc = desc;
    }

    public void show() {
        new AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(desc)
            .setPositiveButton(android.R.string.ok, (d, which) -> {
                if (callback != null) {
                    // The click gives a DialogInterface, which is cast to Dialog, a type
                    // AlertDialog extends. A null callback leaves the button only closing it.
                    callback.onConfirm((android.app.Dialog) d);
                }
            })
            .show();
    }
}
