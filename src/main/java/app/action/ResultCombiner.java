package app.action;

import io.reactivex.functions.BiFunction;

/**
 * Combines two step results into the first one.
 */
public final class ResultCombiner implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ResultCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        return first;
    }
}
