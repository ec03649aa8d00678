/*
 * Offers to rerun a failed start-up step through a two-button dialog that cannot be cancelled.
 * Confirm clears failed and runs retry; cancel finishes the activity passed to show. show changes
 * neither retryCount nor the activity field.
 */
package startup;

import androidx.activity.ComponentActivity;

import app.dialog.ConfirmDialog;
import app.dialog.DialogListener;

/** A start-up step that failed: show offers to run it again (retry), or to leave the app. */
public final class RetryState {
    public boolean failed;
    public int retryCount;
    public ComponentActivity activity;
    public final Runnable retry;

    public RetryState(Runnable retry) {
        this.retry = retry;
    }

    public ComponentActivity getActivity() {
        return activity;
    }

    public void show(ComponentActivity activity) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitleText(activity.getString(com.calvenia.vpn.R.string.startup_retry_title));
        dialog.setMessageText(activity.getString(com.calvenia.vpn.R.string.startup_retry_text));
        dialog.useDoubleButtons();
        dialog.setCancelable(false);
        dialog.listener = new DialogListener() {
            @Override
            public void onDialogConfirm(ConfirmDialog d) {
                // Cleared before retry runs, so a new failure during the retry can set it again.
                failed = false;
                retry.run();
            }

            @Override
            public void onDialogCancel(ConfirmDialog d) {
                // This is the activity passed to show, not the activity field, which may differ or
                // be null.
                activity.finish();
            }
        };
        dialog.show();
    }
}
