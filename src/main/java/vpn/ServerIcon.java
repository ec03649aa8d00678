package vpn;

/**
 * A server's icon: a bundled drawable, else a URL.
 */
public class ServerIcon {
    public final Integer resId;
    public final String url;

    public ServerIcon(Integer resId, String url) {
        this.resId = resId;
        this.url = url;
    }
}
