package operators;

import io.reactivex.functions.Function;

/**
 * kind 1 maps each value with fn.
 */
public class MappedStream extends reactive.Stream {
    public MappedStream(core.Stream source, Function fn, int kind) {
        super(source.single.map(v -> (Object) fn.apply(v)));
    }
}
