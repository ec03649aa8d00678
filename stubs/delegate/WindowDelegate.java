// Stand-in for AppCompatDelegateImpl (its window and menu panel) as the merged MultiHolder menu callback sees it.
package delegate;

import android.view.Window;

import menu.MenuModel;

public class WindowDelegate {
    public Window window;

    public void closeMenuPanel(MenuModel menu) {
    }
}
