// Stands in for androidx.credentials CredentialManagerCallback (obfuscated) (not on the class path): only the members this project uses.
package androidx.credentials;

public interface CredentialManagerCallback {
    void onError(Object error);

    void onResult(Object result);
}
