package operators;

import core.ReactiveSource;

import io.reactivex.Observable;

/**
 * A request chain step that subscribes on a chosen scheduler.
 */
public class ScheduledSource extends ReactiveSource {
    public ScheduledSource(Observable observable) {
        super(observable);
    }
}
