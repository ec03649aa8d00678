// Stand-in for Toaster (com.hjq.toast, obfuscated N4.n_2): b = the application context, c = the
// strategy, d_2 = the style, e_3 = the log interceptor, f = whether the app is debuggable.
package N4;

import android.content.Context;

public class n_2 {
    public static Context b = currentApplication();
    public static m_2 c = new m_2();
    public static Object d_2;
    public static k_2 e_3;
    public static Boolean f;

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** Toaster.init: keeps the application context. */
    public static void init(Context context) {
        b = context.getApplicationContext();
    }
}
