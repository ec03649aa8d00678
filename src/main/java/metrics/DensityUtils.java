package metrics;

/**
 * dp to pixels (the same as app.base.DensityUtils).
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp(float dp) {
        return app.base.DensityUtils.dp(dp);
    }
}
