package mainthread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainThread {

    private MainThread() {
    }

    /** The scheduler of the Android main thread. */
    public static Scheduler scheduler() {
        return AndroidSchedulers.mainThread();
    }
}
