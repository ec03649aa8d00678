package events;

/**
 * The DNS enhanced mode changed: "fake-ip" or "none".
 */
public class EnhancedModeChangedEvent {
    public final String mode;

    public EnhancedModeChangedEvent(String mode) {
        this.mode = mode;
    }
}
