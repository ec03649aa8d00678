package operators;

import io.reactivex.Single;

/**
 * A stream whose subscription runs on the scheduler given to runOn.
 */
public class ScheduledStream extends reactive.Stream {
    public ScheduledStream(Single<?> single) {
        super(single);
    }
}
