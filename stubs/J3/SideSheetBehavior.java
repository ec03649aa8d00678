// Stands in for material SideSheetBehavior fields (i drag helper, h state, r setStateInternal) (library internals, not public API): only the members this project uses.
package J3;

public class SideSheetBehavior {
    public N.e_2 i;
    public int h;

    public void r(int state) {
    }
}
