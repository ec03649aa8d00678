package errors;

/**
 * An error answered by the app's server (or raised by the app for a request), with its code and
 * optional data.
 */
public class ApiException extends RuntimeException {
    public final int code;
    public final Object data;

    public ApiException(String message, int code, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }
}
