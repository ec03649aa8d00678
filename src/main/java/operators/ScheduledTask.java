package operators;

import io.reactivex.Single;

import flow.Task;

/**
 * A chain step that delivers on a chosen scheduler.
 */
public class ScheduledTask extends Task {
    public ScheduledTask(Single single) {
        super(single);
    }
}
