package B5;

import io.reactivex.Single;

import p5.Observable;

/**
 * A chain step that delivers on a chosen scheduler.
 */
public class ScheduledTask extends Observable {
    public ScheduledTask(Single single) {
        super(single);
    }
}
