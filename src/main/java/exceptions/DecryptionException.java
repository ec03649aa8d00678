package exceptions;

import java.io.IOException;

/**
 * A response body could not be decrypted.
 */
public class DecryptionException extends IOException {
    public DecryptionException(Throwable cause) {
        super(cause);
    }
}
