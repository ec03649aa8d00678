// Stand-in for Toaster (com.hjq.toast, obfuscated): application = the application context,
// strategy, style, interceptor = the log interceptor, debugMode = whether the app is debuggable.
package com.hjq.toast;

import android.content.Context;

public class Toaster {
    public static Context application = currentApplication();
    public static ToastStrategy strategy = new ToastStrategy();
    public static Object style;
    public static ToastLogInterceptor interceptor;
    public static Boolean debugMode;

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** Toaster.init: keeps the application context. */
    public static void init(Context context) {
        application = context.getApplicationContext();
    }
}
