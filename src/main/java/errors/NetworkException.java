package errors;

import java.io.IOException;

/**
 * A transport failure of one request; the message is the request URL.
 */
public class NetworkException extends IOException {
    public NetworkException(String url, IOException cause) {
        super(url, cause);
    }
}
