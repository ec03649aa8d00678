package commands;

/** A change of the VPN proxy mode ("rule" or "global"); kind 0 is the user's choice. */
public final class ModeChangeCommand {
    public final String mode;
    public final int kind;

    public ModeChangeCommand(String mode, int kind) {
        this.mode = mode;
        this.kind = kind;
    }
}
