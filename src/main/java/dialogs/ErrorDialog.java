package dialogs;

import android.app.Activity;

/**
 * A lottery error with the lottery description; kind 1 = no draws left, 0 = not allowed.
 */
public class ErrorDialog extends NoticeDialog {
    public final int kind;

    public ErrorDialog(Activity activity, String desc, int kind) {
        super(activity, null, desc);
        this.kind = kind;
    }
}
