package handlers;

/**
 * The end of SetAutoSelectPercent: kind 0 success, 1 failure.
 */
public final class PercentStep extends LogStep {
    public PercentStep(Float percent, int kind) {
        super("SetAutoSelectPercent", percent, kind);
    }
}
