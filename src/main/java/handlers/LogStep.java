package handlers;

import io.reactivex.functions.Function;

/**
 * A step that logs how an engine call ended: kind 0 passes the result on, kind 1 passes the error
 * on.
 */
public class LogStep implements Function<Object, Object> {
    public final String name;
    public final Object argument;
    public final int kind;

    public LogStep(String name, Object argument, int kind) {
        this.name = name;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 0) {
            ClashLog.info(name + " success: " + argument);
        } else {
            ClashLog.error(name + " failed: " + argument, (Throwable) value);
        }
        return value;
    }
}
