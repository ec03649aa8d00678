package vpn;

/**
 * A server as the home page shows it.
 */
public class ServerInfo {
    public final String id;
    public final String name;

    public ServerInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
