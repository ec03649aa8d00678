/*
 * Tracks the app's activities through lifecycle callbacks. Each created activity is appended and
 * each destroyed one is removed, so the last entry is the newest one still alive. Only create and
 * destroy change the list.
 */
package base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * The app's live activities, oldest first. Registered once with
 * Application.registerActivityLifecycleCallbacks(ActivityStack.instance).
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    public static final ActivityStack instance = new ActivityStack();

    private final LinkedList<Activity> activities = new LinkedList<>();

    public LinkedList<Activity> getActivities() {
        // A copy is returned, so callers can iterate it or take its last entry without seeing
        // later adds or removes.
        return new LinkedList<>(activities);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
