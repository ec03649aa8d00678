package text;

/**
 * The end of SetEnhancedMode: kind 8 success, 9 failure.
 */
public final class EnhancedModeStep extends handlers.LogStep {
    public EnhancedModeStep(String mode, int kind) {
        super("SetEnhancedMode", mode, kind == 8 ? 0 : 1);
    }
}
