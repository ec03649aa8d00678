/*
 * Decides whether a context may be given to an image load. Null is refused, and a context that
 * leads to an activity is usable only while that activity is neither finishing nor destroyed.
 */
package images;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Checks before an image load: Glide must not be started for a finishing or destroyed
 * activity.
 */
public final class ImageHelper {
    private static final ImageHelper INSTANCE = new ImageHelper();

    private ImageHelper() {
    }

    public static ImageHelper getInstance() {
        return INSTANCE;
    }

    public static boolean isUsable(Context context) {
        if (context == null) {
            return false;
        }
        Context base = context;
        // Unwraps ContextWrappers until an Activity appears, stopping at a null or
        // self-referencing base; a context with no activity behind it counts as usable.
        while (!(base instanceof Activity) && base instanceof ContextWrapper
                && ((ContextWrapper) base).getBaseContext() != null && ((ContextWrapper) base).getBaseContext() != base) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (base instanceof Activity) {
            Activity activity = (Activity) base;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
