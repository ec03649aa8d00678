/*
 * Holds one shared instance and starts activities from the application context.
 */
package app;

import android.content.Intent;

/**
 * App-wide actions.
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** Starts intent from the app context. */
    public static void startActivity(Intent intent) {
        // The application context is not an activity, so Android requires a new task to start one
        // from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        common.AppContext.getApp().startActivity(intent);
    }
}
