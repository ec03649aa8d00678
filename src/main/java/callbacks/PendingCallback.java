package callbacks;

/**
 * A callback registered while its result is pending.
 */
public class PendingCallback {
}
