// Stands in for androidx.credentials Credential (obfuscated) (not on the class path): only the members this project uses.
package androidx.credentials;

public class Credential {
    public final Object type;
    public final Object data;

    public Credential(Object type, Object data) {
        this.type = type;
        this.data = data;
    }
}
