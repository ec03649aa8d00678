// Stand-in for AppCompat's ActionMenuPresenter, under the name MultiHolder uses.
package menuview;

public class ActionMenuPresenter {
    public boolean overflowShowing;

    public boolean isOverflowShowing() {
        return overflowShowing;
    }
}
