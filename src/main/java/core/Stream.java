package core;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import com.uber.autodispose.AutoDispose;

import observers.ScopedObserver;
import streams.ObserveOnStream;

/**
 * A Single of one value, with the operators the screens chain on it. subscribe binds it to the
 * observer's scope, so it is disposed when that scope ends.
 */
public class Stream {
    public final Single<Object> single;

    public Stream(Single<?> single) {
        this.single = single.map(v -> (Object) v);
    }

    public static Stream timer(long delay, TimeUnit unit) {
        return new Stream(Single.timer(delay, unit));
    }

    public ObserveOnStream observeOn(Scheduler scheduler) {
        return new ObserveOnStream(single.observeOn(scheduler));
    }

    public Stream subscribeOn(Scheduler scheduler) {
        return new Stream(single.subscribeOn(scheduler));
    }

    public void subscribe(ScopedObserver observer) {
        single.as(AutoDispose.<Object>autoDisposable(observer.scope.provider())).subscribe(observer.observer);
    }
}
