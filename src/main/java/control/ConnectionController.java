package control;

import org.greenrobot.eventbus.EventBus;

/**
 * The bus of VPN connection and config events (servers, enhanced mode, server and API config).
 */
public final class ConnectionController {
    private static final ConnectionController INSTANCE = new ConnectionController();
    private final EventBus eventBus = new EventBus();

    public static ConnectionController getInstance() {
        return INSTANCE;
    }

    public EventBus getEventBus() {
        return eventBus;
    }
}
