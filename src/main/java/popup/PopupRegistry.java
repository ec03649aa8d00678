package popup;

import java.util.LinkedList;

/**
 * The pop-up loads still running; each holds its subscriptions.
 */
public class PopupRegistry {
    public final LinkedList<PopupHolder> holders = new LinkedList<>();
}
