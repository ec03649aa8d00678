// Stand-in for AppCompat's MenuPresenter.Callback of AppCompatDelegateImpl, under the names MultiHolder uses.
package menu;

public interface MenuPresenterCallback {
    boolean onMenuOpened(MenuModel menu);

    void onMenuItemsChanged(MenuModel menu, boolean allMenusAreClosing);
}
