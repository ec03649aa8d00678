package actions;

import android.view.ViewTreeObserver;

import com.calvenia.vpn.ui.RegisterActivity;

/**
 * Waits for the first layout of the tabs (kind 1 without config, 0 with both tabs), then
 * removes itself and applies the current mode's styles to the laid-out tabs.
 */
public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RegisterActivity activity;
    public final int kind;

    public LayoutListener(RegisterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        activity.phoneTab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.switchMode(activity.emailMode, true);
    }
}
