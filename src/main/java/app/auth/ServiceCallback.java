package app.auth;

/**
 * A store callback that belongs to the RouteController.
 */
public final class ServiceCallback {
    public final RouteController controller;

    public ServiceCallback(RouteController controller) {
        this.controller = controller;
    }
}
