package callbacks;

import androidx.activity.OnBackPressedCallback;

import android.app.Activity;

import com.calvenia.vpn.ui.AccessControlPackageActivity;

/**
 * Back on the app picker (kind 2) closes it with the selection as the result; back on the splash
 * screen (kind 4) sends the app to the background while start-up goes on.
 */
public class BackKeyCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public BackKeyCallback(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 4) {
            activity.moveTaskToBack(true);
            return;
        }
        ((AccessControlPackageActivity) activity).finishWithSelection();
    }
}
