package functions;

/**
 * Takes a task's result.
 */
public interface Callback extends io.reactivex.functions.Consumer<Object> {
    @Override
    void accept(Object value);
}
