package operators;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * kind 0 maps an error with fn to the error that goes on downstream.
 */
public class GuardedStream extends reactive.Stream {
    public GuardedStream(int kind, core.Stream source, Function fn) {
        super(source.single.onErrorResumeNext(e -> Single.error((Throwable) fn.apply(e))));
    }
}
