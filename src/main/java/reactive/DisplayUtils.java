/*
 * Converts dp to pixels by delegating to core.DisplayUtils.dp2px.
 */
package reactive;

/**
 * Sizes in dp.
 */
public final class DisplayUtils {
    public static int dpToPx(float dp) {
        return core.DisplayUtils.dp2px(dp);
    }
}
