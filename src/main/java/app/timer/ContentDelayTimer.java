/*
 * Makes a loading dialog's content frame visible on the main thread 500 ms after start(), unless
 * cancel() runs first; both calls share one static main-looper handler, with this object as the
 * runnable.
 */
package app.timer;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.dialog.LoadingDialog;

/**
 * Shows the loading dialog's content only after DELAY_MILLIS, so short loads show no spinner.
 */
public final class ContentDelayTimer implements Runnable {
    public static final long DELAY_MILLIS = 500L;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    public final LoadingDialog dialog;

    public ContentDelayTimer(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    public void start() {
        HANDLER.postDelayed(this, DELAY_MILLIS);
    }

    public void cancel() {
        HANDLER.removeCallbacks(this);
    }

    @Override
    public void run() {
        // A dialog without a content frame is left as it is.
        if (dialog.contentFrame != null) {
            dialog.contentFrame.setVisibility(View.VISIBLE);
        }
    }
}
