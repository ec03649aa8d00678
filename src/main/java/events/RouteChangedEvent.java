package events;

/**
 * The route changed: 0 = AI mode, others = application mode.
 */
public class RouteChangedEvent {
    public final int route;

    public RouteChangedEvent(int route) {
        this.route = route;
    }
}
