package functions;

/**
 * Builds the NullPointerException that reports a failed subscribe, with the original as cause.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static NullPointerException format(Throwable error, String message, Throwable cause) {
        NullPointerException failure = new NullPointerException(message);
        failure.initCause(cause);
        return failure;
    }
}
