package app.base;

import android.app.Activity;

/**
 * A dialog created with the given theme over its activity.
 */
public class ThemedDialog extends BaseDialog {
    public ThemedDialog(Activity activity, int theme) {
        super(activity, theme);
    }
}
