/*
 * Wraps an Observable as a chain step. Each scheduler call wraps a new Observable in a
 * ScheduledSource.
 */
package core;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

import operators.ScheduledSource;

/**
 * A step of a request chain, backed by an RxJava Observable.
 */
public class ReactiveSource {
    public final Observable observable;

    public ReactiveSource(Observable observable) {
        this.observable = observable;
    }

    public ScheduledSource subscribeOn(Scheduler scheduler) {
        return new ScheduledSource(observable.subscribeOn(scheduler));
    }

    public ScheduledSource observeOn(Scheduler scheduler) {
        return new ScheduledSource(observable.observeOn(scheduler));
    }

    /**
     * Subscribes the observer directly, with no scheduler unless one was applied earlier in the
     * chain.
     */
    public void subscribe(Observer observer) {
        observable.subscribe(observer);
    }
}
