/*
 * Posts tasks to the main looper, so each runs later on the main thread, in posting order.
 */
package common;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
public final class TaskPoster {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private TaskPoster() {
    }

    public static void post(Runnable task) {
        HANDLER.post(task);
    }
}
