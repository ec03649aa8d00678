package dialogs;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The lottery result: title and description; callback runs when it is closed.
 */
public class NoticeDialog {
    public final Activity activity;
    public final String title;
    public final String desc;
    public Object callback;

    public NoticeDialog(Activity activity, String title, String desc) {
        this.activity = activity;
        this.title = title;
        this.desc = desc;
    }

    public void show() {
        new AlertDialog.Builder(activity)
            .setTitle(title)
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
