package defaults;

import callbacks.Callback;

/**
 * Shared defaults of the chains: emptyCallback ignores the value.
 */
public final class DefaultCallbacks {
    public static final Callback emptyCallback = value -> {
    };

    private DefaultCallbacks() {
    }
}
