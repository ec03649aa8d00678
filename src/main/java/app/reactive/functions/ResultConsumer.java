package app.reactive.functions;

/**
 * Takes a loaded result.
 */
public interface ResultConsumer extends io.reactivex.functions.Consumer<Object> {
    @Override
    void accept(Object value);
}
