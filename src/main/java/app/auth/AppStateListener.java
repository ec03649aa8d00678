package app.auth;

/**
 * An app state listener that belongs to the RouteController.
 */
public final class AppStateListener {
    public final RouteController controller;

    public AppStateListener(RouteController controller) {
        this.controller = controller;
    }
}
