package app.func;

/**
 * A step that turns a value into another.
 */
public interface Function extends io.reactivex.functions.Function<Object, Object> {
    @Override
    Object apply(Object value);
}
