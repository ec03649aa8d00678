/*
 * Static, non-instantiable access to the Android main-thread scheduler for RxJava chains.
 */
package scheduling;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The main-thread scheduler.
 */
public final class Schedulers {
    private Schedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
