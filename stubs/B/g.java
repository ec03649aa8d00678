// Stands in for androidx.credentials CredentialManagerCallback (obfuscated): a onError, b onResult (not on the class path): only the members this project uses.
package B;

public interface g {
    void a(Object error);

    void b(Object result);
}
