package defaults;

import functions.Callback;

/**
 * Shared callbacks.
 */
public final class Callbacks {
    /** Ignores the result. */
    public static final Callback NO_OP = value -> { };
}
