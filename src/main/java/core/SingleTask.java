/*
 * Wraps a Single as a chain step. subscribeOn keeps the SingleTask type, so a chain can go on;
 * observeOn returns an ObservedOnSingle. subscribeActual subscribes the observer directly to the
 * wrapped Single.
 */
package core;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import operators.ObservedOnSingle;

/**
 * A single-value source, handed on to an RxJava Single.
 */
public class SingleTask<T> {
    public final Single<T> source;

    public SingleTask(Single<T> source) {
        this.source = source;
    }

    public static <T> SingleTask<T> just(T value) {
        return new SingleTask<>(Single.just(value));
    }

    public SingleTask<T> subscribeOn(Scheduler scheduler) {
        return new SingleTask<>(source.subscribeOn(scheduler));
    }

    public ObservedOnSingle<T> observeOn(Scheduler scheduler) {
        return new ObservedOnSingle<>(source.observeOn(scheduler));
    }

    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
