package functions;

import io.reactivex.functions.Consumer;

/**
 * Shared callbacks.
 */
public final class RxCallbacks {
    /** Ignores the value. */
    public static final Consumer<Object> EMPTY = v -> { };
}
