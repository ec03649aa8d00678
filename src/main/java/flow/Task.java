/*
 * Wraps an RxJava Single so a chain step can be used as a SingleSource. Subscribing passes the
 * observer to the Single, of wraps a ready value, and observeOn returns a ScheduledTask that
 * delivers on the given scheduler.
 */
package flow;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import operators.ScheduledTask;

/**
 * A step of a chain, backed by an RxJava Single.
 */
public class Task implements io.reactivex.SingleSource {
    public final Single single;

    public Task(Single single) {
        this.single = single;
    }

    public static Task of(Object value) {
        return new Task(Single.just(value));
    }

    public ScheduledTask observeOn(Scheduler scheduler) {
        return new ScheduledTask(single.observeOn(scheduler));
    }

    @Override
    public void subscribe(SingleObserver observer) {
        single.subscribe(observer);
    }
}
