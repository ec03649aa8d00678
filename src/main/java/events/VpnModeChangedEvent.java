package events;

/**
 * The proxy mode changed: "rule" or "global".
 */
public class VpnModeChangedEvent {
    public final String mode;

    public VpnModeChangedEvent(String mode) {
        this.mode = mode;
    }
}
