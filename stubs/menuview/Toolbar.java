// Stand-in for AppCompat's Toolbar internals (menu view with its presenter, menu host helper) as the merged
// MultiHolder menu callback reads them under their shortened names.
package menuview;

import android.view.Menu;

public class Toolbar {
    public MenuView a_5;
    public MenuHostHelper G = new MenuHostHelper();

    public static class MenuView {
        public ActionMenuPresenter t;
    }

    public static class MenuHostHelper {
        public void onPrepareMenu(Menu menu) {
        }
    }
}
