package managers;

import io.reactivex.functions.Function;

/**
 * kind 17: passes the value on unchanged.
 */
public final class StreamFunctions implements Function<Object, Object> {
    public final int kind;

    public StreamFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
