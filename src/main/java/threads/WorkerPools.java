/*
 * Returns RxJava's shared io scheduler, whose thread pool grows as blocking work needs it.
 */
package threads;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The io worker pool.
 */
public final class WorkerPools {
    public static Scheduler io() {
        return Schedulers.io();
    }
}
