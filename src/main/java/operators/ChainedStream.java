package operators;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * kind 1 maps each value with fn; a result that is itself a Single or a stream is waited for.
 */
public class ChainedStream extends reactive.Stream {
    public ChainedStream(core.Stream source, Function fn, int kind) {
        super(source.single.flatMap(v -> {
            Object result = fn.apply(v);
            if (result instanceof core.Stream) return ((core.Stream) result).single;
            if (result instanceof SingleSource) return (SingleSource<Object>) result;
            return Single.just(result);
        }));
    }
}
