package app.window;

import android.view.Window;

/**
 * Makes the system bars fully transparent (no contrast scrim).
 */
public final class WindowHelper {
    public static void setTransparentStatusBar(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void setTransparentNavigationBar(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
