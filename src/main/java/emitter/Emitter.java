package emitter;

/**
 * Single-value emitter: one success value or one error.
 */
public interface Emitter {
    void onSuccess(Object value);

    void onError(Throwable error);
}
