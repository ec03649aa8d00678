package functions;

/**
 * A step that takes a value (RxJava's Consumer).
 */
public interface ValueConsumer extends io.reactivex.functions.Consumer<Object> {
    @Override
    void accept(Object value);
}
