package app.dialog;

import com.calvenia.vpn.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import app.timer.ExpiryTimer;
import app.theme.ThemeProvider;

/**
 * Timer dialog that cannot be cancelled. Its status and navigation bar icons follow the activity's
 * lightTheme when the activity is a ThemeProvider.
 */
public final class CountdownDialog extends LightStatusBarDialog {
    public FrameLayout contentFrame;
    public ExpiryTimer timer;

    public CountdownDialog(Activity activity) {
        super(activity);
    }

    public final int getLayoutResId() {
        // layout resource
        return R.layout.dialog_loading;
    }

    /**
     * 0 makes the base class skip setWindowAnimations.
     */
    public final int getWindowAnimationStyle() {
        return 0;
    }

    public final void setupWindow(Bundle bundle) {
        super.setupWindow(bundle);
        Activity activity = this.activity;
        if (activity instanceof ThemeProvider) {
            setLightNavigationBars(((ThemeProvider) activity).lightTheme);
        }
        // Back presses and outside taps do not close this dialog.
        setCancelable(false);
        this.contentFrame = (FrameLayout) findViewById(R.id.fl_loading_content);
    }

    public final void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // Clearing flag 2 removes the dim that the base setupWindow adds.
            window.clearFlags(2);
        }
        // 8 is View.GONE, so the frame is hidden again on every start.
        this.contentFrame.setVisibility(8);
        ExpiryTimer expiryTimer = this.timer;
        // A running timer is cancelled before start, so one reused instance always begins fresh.
        if (expiryTimer != null) {
            expiryTimer.cancel();
        }
        if (this.timer == null) {
            this.timer = new ExpiryTimer(this);
        }
        this.timer.start();
    }

    public final void onStop() {
        super.onStop();
        ExpiryTimer expiryTimer = this.timer;
        if (expiryTimer != null) {
            // The timer stops with the dialog and is restarted by onStart.
            expiryTimer.cancel();
        }
    }
}
