/*
 * Converts dp to whole pixels with the system density, rounding half up.
 */
package core;

import android.content.res.Resources;

/**
 * Density conversion.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }
}
