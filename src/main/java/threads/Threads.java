package threads;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers of the invite poster chain.
 */
public final class Threads {
    public static final Scheduler IO = Schedulers.io();

    private Threads() {
    }
}
