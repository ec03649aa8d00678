package listeners;

import android.app.Activity;
import android.app.Dialog;

/**
 * The agreement dialog's buttons: the positive one (labelled "disagree") closes the screen, the
 * negative one ("agree") only closes the dialog.
 */
public class AgreementListener {
    public final Activity activity;
    public final int kind;

    public AgreementListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onPositive(Dialog dialog) {
        dialog.dismiss();
        activity.finish();
    }

    public void onNegative(Dialog dialog) {
        dialog.dismiss();
    }
}
