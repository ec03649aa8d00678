package async;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import com.uber.autodispose.AutoDispose;

import chain.DeliveringTask;
import scope.ScopedObserver;

/**
 * A Single of one result, as the VPN config code chains it.
 */
public class Task {
    public final Single<Object> single;

    public Task(Single<?> single) {
        this.single = single.map(v -> (Object) v);
    }

    /** The result is delivered on scheduler (a Scheduler or a ConfigScheduler). */
    public DeliveringTask deliverOn(Object scheduler) {
        return new DeliveringTask(single.observeOn(config.ConfigScheduler.asScheduler(scheduler)));
    }

    /** The work runs on scheduler (a Scheduler or a ConfigScheduler). */
    public Task runOn(Object scheduler) {
        return new Task(single.subscribeOn(config.ConfigScheduler.asScheduler(scheduler)));
    }

    public void subscribeActual(ScopedObserver observer) {
        single.as(AutoDispose.<Object>autoDisposable(observer.scope.provider)).subscribe(observer.observer);
    }
}
