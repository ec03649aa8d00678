package handlers;

/**
 * The end of SetRoute: kind 1 success, 0 failure.
 */
public final class RouteStep extends LogStep {
    public RouteStep(int route, int kind) {
        super("SetRoute", route, kind == 1 ? 0 : 1);
    }
}
