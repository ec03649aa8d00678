package manager;

/**
 * Keeps the server address the app was last told to use.
 */
public final class ServerHelper {
    public static volatile String current;

    public static void process(String server) {
        current = server;
    }
}
