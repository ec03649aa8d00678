package listeners;

import android.view.ViewTreeObserver;

import app.home.RebateFragment;

/**
 * kind 7: once the rebate page is laid out, lets its content fill at least the scroll view's
 * height, then stops listening.
 */
public final class ScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RebateFragment fragment;
    public final int kind;

    public ScrollLayoutListener(RebateFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        fragment.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int height = fragment.scrollView.getHeight();
        if (fragment.rootLayout.getMinHeight() != height) {
            fragment.rootLayout.setMinHeight(height);
        }
    }
}
