package chain;

import io.reactivex.Single;

/**
 * A task that runs a callable.
 */
public class CallableTask extends async.Task {
    public CallableTask(Single<?> single) {
        super(single);
    }
}
