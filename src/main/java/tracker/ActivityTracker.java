package tracker;

/** The app context and the top activity (held by base.AppContext). */
public final class ActivityTracker {
    public static android.content.Context getContext() {
        return base.AppContext.get();
    }

    public static android.app.Activity getTopActivity() {
        return base.AppContext.getTopActivity();
    }
}
