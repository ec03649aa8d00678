package app.task;

import java.util.LinkedList;

/**
 * The login listeners a completed login is handed to.
 */
public final class TaskChain {
    private static final TaskChain INSTANCE = new TaskChain();

    public final LinkedList listeners = new LinkedList();

    public static TaskChain getInstance() {
        return INSTANCE;
    }
}
