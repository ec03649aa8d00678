package app.auth;

import app.repository.BaseRepository;

import org.greenrobot.eventbus.EventBus;

/**
 * A repository that other screens follow through the event bus.
 */
public abstract class BaseController extends BaseRepository {
    public EventBus events() {
        return getEventBus();
    }

    public EventBus eventBus() {
        return getEventBus();
    }
}
