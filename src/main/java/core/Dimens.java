package core;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts dp values to pixels with the system display metrics.
 */
public final class Dimens {

    private Dimens() {
    }

    public static int toPixels(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()) + 0.5F);
    }
}
