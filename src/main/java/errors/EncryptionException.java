package errors;

import java.io.IOException;

/**
 * A request body could not be read or encrypted.
 */
public class EncryptionException extends IOException {
    public EncryptionException(Throwable cause) {
        super(cause);
    }
}
