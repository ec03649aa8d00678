package chain;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * kind 1: when source has a result, waits for the Single (or task) that hook makes of it.
 */
public class ContinuationTask extends async.Task {
    public ContinuationTask(async.Task source, Function hook, int kind) {
        super(source.single.flatMap(v -> {
            Object next = hook.apply(v);
            if (next instanceof async.Task) return ((async.Task) next).single;
            if (next instanceof SingleSource) return (SingleSource<Object>) next;
            return Single.just(next);
        }));
    }
}
