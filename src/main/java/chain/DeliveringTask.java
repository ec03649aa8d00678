package chain;

import io.reactivex.Single;

/**
 * A task whose result is delivered on a chosen scheduler.
 */
public class DeliveringTask extends async.Task {
    public DeliveringTask(Single<?> single) {
        super(single);
    }
}
