/*
 * Detaches the notice view from its parent when its exit animation ends; a view that has no
 * ViewGroup parent is left as it is.
 */
package hotnotice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

/**
 * Removes the notice that slid out from its parent.
 */
public class NoticeRemovalListener extends AnimatorListenerAdapter {
    public final HotNoticeView view;

    public NoticeRemovalListener(HotNoticeView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
