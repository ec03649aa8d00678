package app.display;

import android.view.WindowManager;

/**
 * Lets the window draw into the display cutout on every edge.
 */
public final class WindowAttributeHelper {
    public static void applyDisplayCutout(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
