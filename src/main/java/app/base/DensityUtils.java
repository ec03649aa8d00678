/*
 * Converts dp to whole pixels by the system display density; for example, 4 dp at density 2.75
 * gives 11.
 */
package app.base;

import android.content.res.Resources;

/**
 * Sizes in dp.
 */
public final class DensityUtils {
    public static int dp(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
