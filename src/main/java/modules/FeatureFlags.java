package modules;

/**
 * Switches of app features: enabled turns on taking over the session of the app this one replaces.
 */
public class FeatureFlags {
    public volatile boolean enabled = true;
}
