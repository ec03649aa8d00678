package events;

/**
 * The server config (a ServerConfigBean) was loaded.
 */
public class ServerConfigChangedEvent {
    public final Object config;

    public ServerConfigChangedEvent(Object config) {
        this.config = config;
    }

    /** kind is not kept. */
    public ServerConfigChangedEvent(Object config, int kind) {
        this(config);
    }
}
