package app.rx;

/**
 * A step function of the app's request chains.
 */
public interface Function extends io.reactivex.functions.Function<Object, Object> {
}
