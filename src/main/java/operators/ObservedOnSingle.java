package operators;

import core.SingleTask;

import io.reactivex.Single;

/**
 * A SingleTask whose value and error arrive on the scheduler given to observeOn.
 */
public class ObservedOnSingle<T> extends SingleTask<T> {

    public ObservedOnSingle(Single<T> source) {
        super(source);
    }
}
