package theme;

/** The screen's view of the stored theme mode (settings.ThemeSettings). */
public final class ThemeManager {
    public final android.app.Activity activity;

    public ThemeManager(android.app.Activity activity) {
        this.activity = activity;
    }

    public ThemeMode getThemeMode() {
        return new settings.ThemeSettings(activity).getThemeMode();
    }
}
