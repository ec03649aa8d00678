package operators;

/**
 * Single-result emitter: one success value or one error.
 */
public interface Emitter {
    void onSuccess(Object value);

    void onError(Throwable error);

    /** Told what to cancel when the subscriber goes away. */
    default void setCancellable(io.reactivex.functions.Cancellable cancellable) {
    }
}
