package sources;

import core.SingleTask;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * A SingleTask whose value is the callable's result, computed on subscribe.
 */
public class CallableSingle<T> extends SingleTask<T> {

    public CallableSingle(Callable<? extends T> callable, int kind) {
        super(Single.<T>fromCallable(callable));
    }
}
