package operators;

import core.SingleTask;

import io.reactivex.functions.Function;

/**
 * A SingleTask whose value goes through the function.
 */
public class MappedSingle<T, R> extends SingleTask<R> {

    public MappedSingle(SingleTask<T> upstream, Function<? super T, ? extends R> mapper, int kind) {
        super(upstream.source.map(mapper));
    }
}
