// Stand-in for AppCompat's Toolbar menu callback (MenuBuilder.Callback), under the names MultiHolder uses.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    void prepareMenu(MenuModel menu);

    boolean onMenuItemSelected(MenuModel menu, MenuItem item);
}
