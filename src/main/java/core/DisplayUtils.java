package core;

import android.content.res.Resources;
import android.util.Log;

/**
 * Sizes in dp, and the home page's log.
 */
public final class DisplayUtils {
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void logError(String message) {
        Log.e("Home", message);
    }
}
