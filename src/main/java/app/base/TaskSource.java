/*
 * Wraps a Single as a Single of Object so steps can be chained untyped. scheduleOn returns a new
 * wrapper, and subscribeActual subscribes the handler's observer bound to its scope.
 */
package app.base;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import com.uber.autodispose.AutoDispose;

import app.reactive.observers.SubscribeHandler;

/**
 * A Single of one result, as the shop code chains it.
 */
public class TaskSource {
    public final Single<Object> single;

    public TaskSource(Single<?> single) {
        this.single = single.map(v -> (Object) v);
    }

    public TaskSource scheduleOn(Scheduler scheduler) {
        return new TaskSource(single.subscribeOn(scheduler));
    }

    public void subscribeActual(SubscribeHandler handler) {
        // AutoDispose disposes the subscription when the handler's scope ends.
        single.as(AutoDispose.<Object>autoDisposable(handler.scope.provider())).subscribe(handler.observer);
    }
}
