// Stands in for material end-icon delegate (obfuscated) (library internals, not public API): only the members this project uses.
package d4;

public class d {
    public void t(boolean visible) {
    }
}
