/*
 * Returns Android's main-thread scheduler, for delivering results where views are touched.
 */
package app.reactive.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The main-thread scheduler.
 */
public final class SchedulerProvider {
    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
