package callbacks;

/**
 * A success callback of a chain (an RxJava Consumer).
 */
public interface Callback extends io.reactivex.functions.Consumer<Object> {
}
