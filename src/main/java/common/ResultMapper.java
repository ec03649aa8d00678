package common;

import io.reactivex.functions.Function;

/**
 * kind 0: an error goes on as it is.
 */
public final class ResultMapper implements Function<Object, Object> {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object error) {
        return error;
    }
}
