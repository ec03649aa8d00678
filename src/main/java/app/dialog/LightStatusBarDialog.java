/*
 * Full-screen dialog whose status bar icon appearance follows the activity's lightTheme when the
 * activity is a ThemeProvider. The base setupWindow runs first so the insets controller exists,
 * then the flag is stored and applied; other activities keep the base default.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.view.WindowInsetsControllerCompat;

import app.theme.ThemeProvider;

public abstract class LightStatusBarDialog extends FullScreenDialog {
    public LightStatusBarDialog(Activity activity) {
        super(activity);
    }

    public void setupWindow(Bundle bundle) {
        super.setupWindow(bundle);
        Activity activity = this.activity;
        if (activity instanceof ThemeProvider) {
            boolean lightStatusBars = ((ThemeProvider) activity).lightTheme;
            this.lightStatusBars = lightStatusBars;
            WindowInsetsControllerCompat controller = this.insetsController;
            if (controller != null) {
                controller.setAppearanceLightStatusBars(lightStatusBars);
            }
        }
    }
}
