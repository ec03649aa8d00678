// Stands in for Credential Manager get-credential controller (obfuscated): e the callback (library internals, not public API): only the members this project uses.
package I;

public class c_2 {
    public Object e() {
        return null;
    }
}
