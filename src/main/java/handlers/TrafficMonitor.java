package handlers;

/**
 * The engine's traffic reports; callback is told of their errors.
 */
public final class TrafficMonitor {
    private static final TrafficMonitor INSTANCE = new TrafficMonitor();
    public Object callback;

    public static TrafficMonitor getInstance() {
        return INSTANCE;
    }
}
