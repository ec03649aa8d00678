package streams;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * A single result of the app's chains, backed by an RxJava Single.
 */
public class Observable {
    public final Single<Object> single;

    public Observable(Single<?> single) {
        this.single = single.map(v -> (Object) v);
    }

    public Observable observeOn(Scheduler scheduler) {
        return new Observable(single.observeOn(scheduler));
    }

    public void subscribeActual(SingleObserver<Object> observer) {
        single.subscribe(observer);
    }

    /** Subscribes with a success and an error consumer. */
    public Disposable subscribe(Object onSuccess, Object onError) {
        return single.subscribe((Consumer<Object>) onSuccess, (Consumer<Throwable>) onError);
    }
}
