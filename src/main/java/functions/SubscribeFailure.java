package functions;

/**
 * Builds the NullPointerException that reports a failed subscribe, with the original as cause.
 */
public final class SubscribeFailure {
    private SubscribeFailure() {
    }

    public static NullPointerException create(Throwable error, String message, Throwable cause) {
        NullPointerException failure = new NullPointerException(message);
        failure.initCause(cause);
        return failure;
    }
}
