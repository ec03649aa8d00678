// Stand-in for AppCompat's MenuBuilder, under the name MultiHolder uses.
package menu;

import android.view.Menu;

public interface MenuModel extends Menu {
}
