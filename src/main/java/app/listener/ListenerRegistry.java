package app.listener;

import java.util.LinkedList;

/**
 * The app-state listeners.
 */
public final class ListenerRegistry {
    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    public final LinkedList listeners = new LinkedList();

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    /** Set once the data center has wired this up. */
    public volatile boolean initialized;

    /** Starts the registry: from now on listeners hear of app-state changes. */
    public void load() {
        initialized = true;
    }
}
