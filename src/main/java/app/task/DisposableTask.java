package app.task;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/**
 * A step of the app's request chains: a Single over its source.
 */
public class DisposableTask extends Single<Object> {
    protected final SingleSource source;

    public DisposableTask(SingleSource source) {
        this.source = source;
    }

    /** The same task, subscribed on the given scheduler. */
    public DisposableTask scheduleOn(Scheduler scheduler) {
        return new DisposableTask(subscribeOn(scheduler));
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        source.subscribe(observer);
    }
}
