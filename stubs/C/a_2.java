// Stands in for Credential Manager GoogleIdTokenParsingException (obfuscated) (not on the class path): only the members this project uses.
package C;

public class a_2 extends RuntimeException {
    public a_2(Throwable cause) {
        super(cause);
    }
}
