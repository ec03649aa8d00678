/*
 * Immutable row model for RouteListDialog, built in reloadRoutes.
 */
package app.payment.ui;

public final class RouteOption {
    public final int routeId;
    public final String title;
    public final String subtitle;
    public final boolean selected;

    /**
     * Constructs a new RouteOption with the specified configuration.
     */
    public RouteOption(int route, boolean isSelected, String displayName, String description) {
        // Note the parameter order: the selected flag comes second, while title and subtitle come
        // last.
        this.routeId = route;
        this.title = displayName;
        this.subtitle = description;
        this.selected = isSelected;
    }
}
