// Stand-in for AppCompat ViewUtils.computeFitSystemWindows (API 29+ path).
package widget;

import android.graphics.Rect;
import android.view.ViewGroup;

/**
 * Only zeroes outLocalInsets, whereas AppCompat computes the insets from the view.
 */
public final class ViewInsetsUtils {
    private ViewInsetsUtils() {
    }

    public static void computeInsets(ViewGroup view, Rect inoutInsets, Rect outLocalInsets) {
        outLocalInsets.set(0, 0, 0, 0);
    }
}
