// Stands in for androidx.credentials GetCredentialResponse (obfuscated) (not on the class path): only the members this project uses.
package androidx.credentials;

public class GetCredentialResponse {
    public final Credential credential;

    public GetCredentialResponse(Credential credential) {
        this.credential = credential;
    }
}
