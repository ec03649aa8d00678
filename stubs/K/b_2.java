// Stands in for Credential Manager create-credential controller (obfuscated): e the callback (library internals, not public API): only the members this project uses.
package K;

public class b_2 {
    public Object e() {
        return null;
    }
}
