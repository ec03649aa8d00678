/*
 * Wraps a request's Single as the first step of a chain. subscribeOn and observeOn each return a
 * new ObservableTask around the rescheduled Single, so calls keep chaining with this type.
 */
package app.rx;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.common.ReactiveSource;

/**
 * The first step of a request chain: the request's Single.
 */
public class ObservableTask extends ReactiveSource {
    public ObservableTask(Single single) {
        super(single);
    }

    @Override
    public ObservableTask subscribeOn(Scheduler scheduler) {
        return new ObservableTask(single.subscribeOn(scheduler));
    }

    @Override
    public ObservableTask observeOn(Scheduler scheduler) {
        return new ObservableTask(single.observeOn(scheduler));
    }
}
