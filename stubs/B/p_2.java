// Stands in for androidx.credentials CustomCredential (obfuscated) (not on the class path): only the members this project uses.
package B;

public class p_2 extends c_2 {
    public p_2(String type, android.os.Bundle data) {
        super(type, data);
    }
}
