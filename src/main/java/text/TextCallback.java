package text;

/**
 * The end of SetEnhancedMode: kind 8 success, 9 failure.
 */
public final class TextCallback extends handlers.LogStep {
    public TextCallback(String mode, int kind) {
        super("SetEnhancedMode", mode, kind == 8 ? 0 : 1);
    }
}
