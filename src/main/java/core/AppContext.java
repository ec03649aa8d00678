package core;

import managers.EventBusWrapper;

import org.greenrobot.eventbus.EventBus;

/**
 * Gives access to the bus of account and config changes (the one of EventBusWrapper).
 */
public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public EventBus getEventBus() {
        return EventBusWrapper.getInstance().getEventBus();
    }
}
