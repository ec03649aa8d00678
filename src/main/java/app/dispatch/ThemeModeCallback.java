package app.dispatch;

import com.calvenia.vpn.ui.SettingActivity;

/**
 * The settings screen that gets the theme mode chosen in the theme dialog.
 */
public final class ThemeModeCallback {
    public final SettingActivity activity;

    public ThemeModeCallback(SettingActivity activity) {
        this.activity = activity;
    }
}
