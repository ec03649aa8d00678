/*
 * An RxJava identity Function: apply returns the very object it receives, null included.
 */
package managers;

import io.reactivex.functions.Function;

/**
 * kind 17: passes the value on unchanged.
 */
public final class PassThroughFunction implements Function<Object, Object> {
    public final int kind;

    public PassThroughFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
