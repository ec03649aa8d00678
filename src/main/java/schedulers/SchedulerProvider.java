package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The scheduler start-up steps start on: the main thread, where their prompts show; network work moves to io inside a step. */
public final class SchedulerProvider {
    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
