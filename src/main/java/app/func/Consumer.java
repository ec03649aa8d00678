package app.func;

/**
 * A step that takes a value.
 */
public interface Consumer extends io.reactivex.functions.Consumer<Object> {
    @Override
    void accept(Object value);
}
