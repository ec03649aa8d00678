/*
 * Opens the shop through the Navigator singleton for a click on any view.
 */
package app.home;

import android.view.View;

import navigation.Navigator;

public final class ShopClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        Navigator.getInstance().openShop();
    }
}
