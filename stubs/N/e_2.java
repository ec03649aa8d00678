// Stands in for ViewDragHelper (obfuscated): f continueSettling (library internals, not public API): only the members this project uses.
package N;

public class e_2 {
    public boolean f() {
        return false;
    }
}
