package functions;

/**
 * A step that turns a value into another (RxJava's Function).
 */
public interface ValueMapper extends io.reactivex.functions.Function<Object, Object> {
    @Override
    Object apply(Object value);
}
