package chain;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * kind 2 maps the result with step; kind 0 maps an error with step (a Throwable result goes on as
 * the error, anything else as the result).
 */
public class ChainedTask extends async.Task {
    public ChainedTask(async.Task source, Function step, int kind) {
        super(kind == 0
              ? source.single.onErrorResumeNext(e -> {
                    Object mapped = step.apply(e);
                    return mapped instanceof Throwable ? Single.error((Throwable) mapped) : Single.just(mapped);
                })
              : source.single.map(v -> (Object) step.apply(v)));
    }
}
