package app.payment.ui;

/**
 * Row model of the proxy mode picker: the mode value ("rule" or "global"), its texts and whether
 * it is the current one.
 */
public final class ModeOption {
    public final String mode;
    public final String title;
    public final String hint;
    public final boolean selected;

    public ModeOption(String mode, String title, String hint, boolean selected) {
        this.mode = mode;
        this.title = title;
        this.hint = hint;
        this.selected = selected;
    }
}
