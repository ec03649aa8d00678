package app.auth;

/**
 * A config listener that belongs to the RouteController.
 */
public final class SessionListener {
    public final RouteController controller;

    public SessionListener(RouteController controller) {
        this.controller = controller;
    }
}
