/*
 * Keeps one static application context. It is set by init(), or fetched by reflection when init
 * has not run. The other getters all go through get(), and getTopActivity reads the newest entry
 * of ActivityStack.
 */
package base;

import android.app.Application;
import android.content.Context;

/**
 * The application context, for code that has none at hand.
 */
public final class AppContext {
    private static Context context;

    private AppContext() {
    }

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static Context get() {
        if (context == null) {
            try {
                // Falls back to ActivityThread.currentApplication. If that cannot be found or
                // invoked, the failure is wrapped in an IllegalStateException.
                context = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("AppContext used before the application started", e);
            }
        }
        return context;
    }

    public static Application getApplication() {
        return (Application) get().getApplicationContext();
    }

    public static Context getContext() {
        return get();
    }

    /** The activity on top, null when none is open. */
    public static android.app.Activity getTopActivity() {
        java.util.LinkedList<android.app.Activity> activities = ActivityStack.instance.getActivities();
        // Null on an empty stack; otherwise the most recently created activity not yet destroyed.
        return activities.isEmpty() ? null : activities.getLast();
    }

    /** The locale the app shows text in. */
    public static java.util.Locale getLocale() {
        return get().getResources().getConfiguration().getLocales().get(0);
    }
}
