package popup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads the pop-ups of the plans off the main thread; the result is the list to show.
 */
public class PopupLoader implements Callable<Object> {
    public final PopupRegistry registry;
    public final PopupHolder holder;
    public final List plans;
    public final int kind;

    public PopupLoader(PopupRegistry registry, PopupHolder holder, List plans, int kind) {
        this.registry = registry;
        this.holder = holder;
        this.plans = plans;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new ArrayList(plans);
    }
}
