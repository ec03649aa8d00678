package confirm;

import app.auth.RouteController;
import app.dialog.ConfirmDialog;
import app.dialog.DialogListener;

/**
 * Confirm of the route switch: the chosen route becomes the current one.
 */
public final class RouteSwitchListener implements DialogListener {
    public final int route;

    public RouteSwitchListener(int route) {
        this.route = route;
    }

    @Override
    public void onDialogConfirm(ConfirmDialog dialog) {
        RouteController.setRoute(route);
    }

    @Override
    public void onDialogCancel(ConfirmDialog dialog) {
    }
}
