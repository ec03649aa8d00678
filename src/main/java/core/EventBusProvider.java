package core;

import managers.EventBusWrapper;

import org.greenrobot.eventbus.EventBus;

/**
 * Gives access to the bus of account and config changes (the one of EventBusWrapper).
 */
public final class EventBusProvider {
    private static final EventBusProvider INSTANCE = new EventBusProvider();

    private EventBusProvider() {
    }

    public static EventBusProvider getInstance() {
        return INSTANCE;
    }

    public EventBus getEventBus() {
        return EventBusWrapper.getInstance().getEventBus();
    }
}
