package schedulers;

import io.reactivex.Scheduler;

/**
 * The background scheduler for blocking work (disk, network).
 */
public final class ThreadPools {
    public static final Scheduler IO = io.reactivex.schedulers.Schedulers.io();

    private ThreadPools() {
    }
}
