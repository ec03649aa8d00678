// Stand-in for AppCompat ViewUtils' cached computeFitSystemWindows lookup.
package widget;

import java.lang.reflect.Method;

public final class FitSystemWindowsCache {
    public static boolean initialized;
    public static Method method;

    private FitSystemWindowsCache() {
    }
}
