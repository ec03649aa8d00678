/*
 * Window and context helpers that hide the soft keyboard, or pass through to the base context, the
 * version code and a configuration's first locale.
 */
package app.util;

import android.content.Context;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard of a window.
 */
public final class AppContext {
    public static void hideSoftInput(Window window) {
        // A null window is ignored, and a missing input method manager skips the hide.
        if (window == null) return;
        InputMethodManager imm = (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
        }
    }

    public static Context get() {
        return base.AppContext.get();
    }

    public static long versionCode() {
        return common.AppContext.getVersionCode();
    }

    public static java.util.Locale locale(android.content.res.Configuration configuration) {
        return configuration.getLocales().get(0);
    }
}
