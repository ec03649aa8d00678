package app.rx;

import io.reactivex.Scheduler;

/**
 * Schedulers of the app's request chains.
 */
public final class Schedulers {
    private Schedulers() {
    }

    public static Scheduler background() {
        return io.reactivex.schedulers.Schedulers.io();
    }
}
