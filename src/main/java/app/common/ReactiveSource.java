/*
 * Wraps an RxJava Single so scheduler steps can be chained. subscribeOn and observeOn each return
 * a new wrapper around the derived Single and leave this one unchanged, and subscribe passes the
 * observer to the wrapped Single.
 */
package app.common;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * A step of a request chain, backed by an RxJava Single.
 */
public class ReactiveSource {
    public final Single single;

    public ReactiveSource(Single single) {
        this.single = single;
    }

    public ReactiveSource subscribeOn(Scheduler scheduler) {
        return new ReactiveSource(single.subscribeOn(scheduler));
    }

    public ReactiveSource observeOn(Scheduler scheduler) {
        return new ReactiveSource(single.observeOn(scheduler));
    }

    public void subscribe(SingleObserver observer) {
        single.subscribe(observer);
    }
}
