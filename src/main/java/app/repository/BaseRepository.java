package app.repository;

import org.greenrobot.eventbus.EventBus;

/**
 * A repository of the app's data; its changes are posted on the app's event bus.
 */
public abstract class BaseRepository {
    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    public commands.CommandDispatcher getDispatcher() {
        return new commands.CommandDispatcher(getEventBus());
    }

    public EventBus events() {
        return getEventBus();
    }
}
