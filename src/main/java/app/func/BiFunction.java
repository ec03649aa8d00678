package app.func;

/**
 * Combines two values into one (a zip combiner).
 */
public interface BiFunction extends io.reactivex.functions.BiFunction<Object, Object, Object> {
    Object pairOf(Object first, Object second);

    @Override
    default Object apply(Object first, Object second) {
        return pairOf(first, second);
    }
}
