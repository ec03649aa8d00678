package reactive;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import operators.ScheduledStream;

/**
 * A core.Stream that can also be moved to a worker scheduler with runOn.
 */
public class Stream extends core.Stream {
    public Stream(Single<?> single) {
        super(single);
    }

    public ScheduledStream runOn(Scheduler scheduler) {
        return new ScheduledStream(single.subscribeOn(scheduler));
    }
}
