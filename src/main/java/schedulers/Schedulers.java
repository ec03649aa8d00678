package schedulers;

import io.reactivex.Scheduler;

/**
 * The app's schedulers, handed on to RxJava.
 */
public final class Schedulers {
    private Schedulers() {
    }

    public static Scheduler io() {
        return io.reactivex.schedulers.Schedulers.io();
    }

    /** The main thread. */
    public static io.reactivex.Scheduler main() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
