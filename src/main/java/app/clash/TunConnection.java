package app.clash;

import android.content.ServiceConnection;

/**
 * The binding to the tun service: whether the tunnel is active, the connection used to bind, and
 * whether it is bound now.
 */
public final class TunConnection {
    public volatile boolean active;
    public ServiceConnection serviceConnection;
    public volatile boolean bound;
}
