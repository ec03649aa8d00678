/*
 * Forwards a dialog's dismissal to a DismissCallback, for example NoticeManager, which then shows
 * its next queued notice.
 */
package manager;

import android.content.DialogInterface;

import uikit.DismissCallback;

/**
 * Passes a dialog's dismissal on to a DismissCallback.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final DismissCallback callback;
    public final int kind;

    public DismissListener(DismissCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A null callback makes the dismissal a no-op; kind is not read here.
        if (callback != null) {
            callback.onDismiss();
        }
    }
}
