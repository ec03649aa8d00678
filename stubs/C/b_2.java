// Stands in for androidx.credentials GetCredentialUnknownException (obfuscated) (not on the class path): only the members this project uses.
package C;

public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
