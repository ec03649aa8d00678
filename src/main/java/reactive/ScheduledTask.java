package reactive;

import io.reactivex.Single;

/**
 * A chain step that delivers on a chosen scheduler.
 */
public class ScheduledTask extends Observable {
    public ScheduledTask(Single single) {
        super(single);
    }
}
