package app.common;

import android.content.res.Resources;

/**
 * Density conversion.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** dp to whole pixels, rounded. */
    public static int dp(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }
}
