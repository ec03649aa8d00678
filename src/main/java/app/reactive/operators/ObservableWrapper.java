/*
 * Wraps a request's Single as a TaskSource. scheduleOn returns a new wrapper that subscribes on
 * the given scheduler and leaves this one unchanged.
 */
package app.reactive.operators;

import io.reactivex.Scheduler;
import io.reactivex.Single;

/**
 * A request's answer as a task.
 */
public class ObservableWrapper extends app.base.TaskSource {
    public ObservableWrapper(Single<?> single) {
        super(single);
    }

    @Override
    public ObservableWrapper scheduleOn(Scheduler scheduler) {
        return new ObservableWrapper(single.subscribeOn(scheduler));
    }
}
