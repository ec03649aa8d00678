// Stands in for ViewDragHelper (obfuscated): continueSettling (library internals, not public API): only the members this project uses.
package customview;

public class ViewDragHelper {
    public boolean continueSettling() {
        return false;
    }
}
