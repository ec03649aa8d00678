package app.dialog;

import com.calvenia.vpn.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.timer.ContentDelayTimer;
import app.theme.ThemeProvider;

/**
 * Loading dialog that cannot be cancelled. Its status and navigation bar icons follow the activity's
 * lightTheme when the activity is a ThemeProvider.
 */
public final class LoadingDialog extends LightStatusBarDialog {
    public FrameLayout contentFrame;
    public ContentDelayTimer timer;

    public LoadingDialog(Activity activity) {
        super(activity);
    }

    public final int getLayoutResId() {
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
            // Clearing FLAG_DIM_BEHIND removes the dim that the base setupWindow adds.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The frame is hidden again on every start.
        this.contentFrame.setVisibility(View.GONE);
        ContentDelayTimer delayTimer = this.timer;
        // A running timer is cancelled before start, so one reused instance always begins fresh.
        if (delayTimer != null) {
            delayTimer.cancel();
        }
        if (this.timer == null) {
            this.timer = new ContentDelayTimer(this);
        }
        this.timer.start();
    }

    public final void onStop() {
        super.onStop();
        ContentDelayTimer delayTimer = this.timer;
        if (delayTimer != null) {
            // The timer stops with the dialog and is restarted by onStart.
            delayTimer.cancel();
        }
    }
}
