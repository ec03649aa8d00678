package flow;

import android.content.res.Resources;

/**
 * Density conversion.
 */
public final class Dimensions {
    private Dimensions() {
    }

    /** dp to whole pixels. */
    public static int toPixels(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }
}
