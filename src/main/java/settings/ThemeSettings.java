package settings;

import android.content.Context;

/**
 * The app's stored theme settings.
 */
public class ThemeSettings {
    public final Context context;

    public ThemeSettings(Context context) {
        this.context = context;
    }

    /** The stored properties of this class (index 1: the theme mode). */
    public static final reflect.PropertyRef[] properties = {
            new reflect.PropertyRef("language"), new reflect.PropertyRef("theme_mode")};

    /** Where the theme mode is kept: the "settings" preferences, key "theme_mode". */
    public final shared.Container themeModeDelegate = new shared.Container(
            new store.PreferenceStore(base.AppContext.get(), "settings"), "theme_mode");

    /** The stored theme mode; follow system when none is stored. */
    public theme.ThemeMode getThemeMode() {
        android.content.SharedPreferences preferences = (android.content.SharedPreferences)
                ((store.PreferenceStore) themeModeDelegate.source).preferences.payload;
        String name = preferences.getString((String) themeModeDelegate.key, null);
        if (name != null) {
            for (theme.ThemeMode mode : theme.ThemeMode.values()) {
                if (mode.name().equals(name)) {
                    return mode;
                }
            }
        }
        return theme.ThemeMode.FOLLOW_SYSTEM;
    }
}
