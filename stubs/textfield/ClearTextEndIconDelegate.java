// Stands in for material end-icon delegate (obfuscated; the clear-text one): animateIcon (library internals, not public API): only the members this project uses.
package textfield;

public class ClearTextEndIconDelegate {
    public void animateIcon(boolean visible) {
    }
}
