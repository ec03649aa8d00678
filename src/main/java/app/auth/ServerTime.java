package app.auth;

import android.os.SystemClock;

import app.core.EventHub;

/**
 * The server's clock: the device clock corrected by the offset ServerTimeInterceptor stored.
 */
public final class ServerTime {
    private static final ServerTime INSTANCE = new ServerTime();

    public static ServerTime getInstance() {
        return INSTANCE;
    }

    public static long getTime() {
        Long offset = EventHub.getInstance().serverTimeOffset;
        return offset == null ? System.currentTimeMillis() : offset + SystemClock.elapsedRealtime();
    }
}
