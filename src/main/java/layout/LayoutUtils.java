/*
 * Sets a view's top margin from dp using the system density, rounded to the nearest pixel; for
 * example, 3 dp at density 2.5 gives 8 px. Views whose params carry no margins are left unchanged.
 */
package layout;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * Layout helpers.
 */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** Sets the top margin in dp. */
    public static void setMarginTop(View view, float dp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
            view.setLayoutParams(params);
        }
    }
}
