/*
 * Static home for the pending callbacks and the registry observers; it cannot be instantiated.
 */
package registry;

import callbacks.PendingCallback;

import java.util.concurrent.CopyOnWriteArraySet;

import observers.ListenerRegistry;

/**
 * The pending callbacks and the registry's observers.
 */
public final class CallbackRegistry {
    /**
     * Copy-on-write: each iteration sees a snapshot, and a callback added twice is kept once.
     */
    public static final CopyOnWriteArraySet<PendingCallback> callbacks = new CopyOnWriteArraySet<>();
    public static final ListenerRegistry observers = new ListenerRegistry();

    private CallbackRegistry() {
    }
}
