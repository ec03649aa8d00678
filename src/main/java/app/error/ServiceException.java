package app.error;

/**
 * Unchecked failure with a numeric code, thrown when a service or a creator cannot produce what
 * was asked for.
 */
public class ServiceException extends RuntimeException {
    public final int code;

    public ServiceException(String message, int code) {
        super(message);
        this.code = code;
    }
}
