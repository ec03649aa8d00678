package functions;

/** A value consumer of the app's request chains (an RxJava Consumer). */
public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
