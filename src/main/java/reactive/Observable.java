package reactive;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.Single;

/**
 * A step of the invite poster chain, backed by an RxJava Single.
 */
public class Observable {
    public final Single single;

    public Observable(Single single) {
        this.single = single;
    }

    public static Observable just(Object value) {
        return new Observable(Single.just(value));
    }

    /** Emits 0L after the delay. */
    public static Observable timer(long delay, TimeUnit unit) {
        return new Observable(Single.timer(delay, unit));
    }

    public ScheduledTask observeOn(Scheduler scheduler) {
        return new ScheduledTask(single.observeOn(scheduler));
    }

    /** Emits the two values combined once both have come. */
    public static Observable zip(Observable first, Observable second, io.reactivex.functions.BiFunction combiner) {
        return new Observable(Single.zip(first.single, second.single, combiner));
    }
}
