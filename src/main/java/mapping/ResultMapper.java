package mapping;

import io.reactivex.functions.Function;

/**
 * Continues a finished step with its result; kind 6 (a restarted tunnel) continues with TRUE.
 */
public final class ResultMapper implements Function<Object, Object> {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return io.reactivex.Single.just(Boolean.TRUE);
    }
}
