package support;

import common.StringFormatter;

public final class ExceptionUtils {

    private ExceptionUtils() {
    }

    /** The exception a failed subscribe throws; see StringFormatter.wrapFailure. */
    public static NullPointerException toNullPointer(Throwable error, String message, Throwable cause) {
        return StringFormatter.wrapFailure(error, message, cause);
    }
}
