package reactive;

import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * kind 1: a task of the callable's result.
 */
public class SourceTask extends async.Task {
    public SourceTask(Callable<?> step, int kind) {
        super(Single.fromCallable(step));
    }
}
