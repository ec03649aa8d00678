package operators;

import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * kind 1: a stream of the callable's result.
 */
public class CallableStream extends reactive.Stream {
    public CallableStream(Callable<?> callable, int kind) {
        super(Single.fromCallable(callable));
    }
}
