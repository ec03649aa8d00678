// Stands in for material SideSheetBehavior fields (viewDragHelper, state, setStateInternal) (library internals, not public API): only the members this project uses.
package sidesheet;

public class SideSheetBehavior {
    public customview.ViewDragHelper viewDragHelper;
    public int state;

    public void setStateInternal(int state) {
    }
}
