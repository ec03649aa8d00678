// Stands in for androidx.credentials GetCredentialUnknownException (obfuscated) (not on the class path): only the members this project uses.
package androidx.credentials.exceptions;

public class GetCredentialUnknownException extends Exception {
    public GetCredentialUnknownException(String message) {
        super(message);
    }
}
