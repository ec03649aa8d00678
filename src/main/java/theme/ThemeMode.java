package theme;

/**
 * The app's theme choice. The order is the one the settings label follows: dark, follow system,
 * light.
 */
public enum ThemeMode {
    DARK,
    FOLLOW_SYSTEM,
    LIGHT
}
