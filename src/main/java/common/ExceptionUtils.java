package common;

/**
 * The failure of a direct subscribe.
 */
public final class ExceptionUtils {
    public static NullPointerException toNullPointerException(Throwable error, String message, Throwable cause) {
        return StringFormatter.wrapFailure(error, message, cause);
    }
}
