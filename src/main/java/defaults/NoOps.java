package defaults;

import sync.SyncCenter;

/**
 * Callbacks that do nothing.
 */
public final class NoOps {
    public static final SyncCenter EMPTY_CALLBACK = new SyncCenter();

    private NoOps() {
    }
}
