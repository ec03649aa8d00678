// Stand-in for AppCompat's FitWindowsViewGroup.OnFitSystemWindowsListener (no member is called).
package widget;

public interface WindowLayoutListener {
}
