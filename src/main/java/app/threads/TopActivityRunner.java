package app.threads;

import android.app.Activity;

import androidx.core.util.Consumer;

/**
 * Runs a consumer of the top activity on the main thread (nothing when no activity is open).
 */
public final class TopActivityRunner {
    private TopActivityRunner() {
    }

    public static void post(final Object consumer) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            Activity activity = base.AppContext.getTopActivity();
            if (activity == null) {
                return;
            }
            ((Consumer) consumer).accept(activity);
        });
    }
}
