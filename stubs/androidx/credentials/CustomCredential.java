// Stands in for androidx.credentials CustomCredential (obfuscated) (not on the class path): only the members this project uses.
package androidx.credentials;

public class CustomCredential extends Credential {
    public CustomCredential(String type, android.os.Bundle data) {
        super(type, data);
    }
}
