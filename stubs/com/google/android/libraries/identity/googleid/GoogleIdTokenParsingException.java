// Stands in for Credential Manager GoogleIdTokenParsingException (obfuscated) (not on the class path): only the members this project uses.
package com.google.android.libraries.identity.googleid;

public class GoogleIdTokenParsingException extends RuntimeException {
    public GoogleIdTokenParsingException(Throwable cause) {
        super(cause);
    }
}
