package app.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Schedulers of the request chains.
 */
public final class AppSchedulers {
    private AppSchedulers() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
