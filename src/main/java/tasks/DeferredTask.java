package tasks;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;

/**
 * A Single that runs its task (a SingleOnSubscribe) for each subscriber.
 */
public final class DeferredTask extends Single<Object> {
    public final SingleOnSubscribe task;
    public final int kind;

    public DeferredTask(SingleOnSubscribe task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Single.create(task).subscribe(observer);
    }
}
