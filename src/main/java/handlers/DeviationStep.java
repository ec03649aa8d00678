package handlers;

/**
 * The end of SetAutoSelectDeviation: kind 0 success, 1 failure.
 */
public final class DeviationStep extends LogStep {
    public DeviationStep(int kind, Integer deviation) {
        super("SetAutoSelectDeviation", deviation, kind);
    }
}
