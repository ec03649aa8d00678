/*
 * A PopupWindow built from a context, adding no behaviour of its own.
 */
package popup;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * The app's pop-up window.
 */
public class AppPopup extends PopupWindow {
    public AppPopup(Context context) {
        super(context);
    }
}
