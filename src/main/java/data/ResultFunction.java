/*
 * Returns its input unchanged, whatever kind is, so each value in a chain passes on as it came.
 */
package data;

import io.reactivex.functions.Function;

/**
 * kind 17: passes the answer on unchanged.
 */
public final class ResultFunction implements Function<Object, Object> {
    public final int kind;

    public ResultFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
