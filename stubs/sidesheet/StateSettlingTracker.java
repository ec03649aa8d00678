// Stands in for material SideSheetBehavior StateSettlingTracker (obfuscated) (library internals, not public API): only the members this project uses.
package sidesheet;

public class StateSettlingTracker {
    public boolean continueSettlingRunnablePosted;
    public int targetState;
    public Object behavior;

    public void continueSettlingToState(int state) {
    }
}
