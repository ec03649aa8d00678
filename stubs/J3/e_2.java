// Stands in for material SideSheetBehavior StateSettlingTracker (obfuscated) (library internals, not public API): only the members this project uses.
package J3;

public class e_2 {
    public boolean c;
    public int b;
    public Object e;

    public void b(int state) {
    }
}
