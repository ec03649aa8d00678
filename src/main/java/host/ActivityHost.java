package host;

/**
 * Something that starts activities for the app (see manager.ActivityLauncher).
 */
public interface ActivityHost {
}
