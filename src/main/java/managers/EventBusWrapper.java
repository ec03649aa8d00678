package managers;

import org.greenrobot.eventbus.EventBus;

/**
 * The bus of account, lottery and config changes, and the clock the account times are compared
 * with.
 */
public final class EventBusWrapper {
    private static final EventBusWrapper INSTANCE = new EventBusWrapper();
    private final EventBus eventBus = new EventBus();

    public static EventBusWrapper getInstance() {
        return INSTANCE;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    /** Now, in epoch milliseconds. */
    public long now() {
        return System.currentTimeMillis();
    }
}
