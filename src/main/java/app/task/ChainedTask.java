package app.task;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * source followed by fn: kind 0 flatMap (fn returns the next step), 1 map, 2 onErrorResumeNext
 * (fn takes the error and returns the step to go on with). fn is one of the app's step classes,
 * each an RxJava Function.
 */
public class ChainedTask extends DisposableTask {
    public ChainedTask(SingleSource source, Object fn, int kind) {
        super(chain(Single.wrap(source), (Function) fn, kind));
    }

    private static Single chain(Single source, Function fn, int kind) {
        switch (kind) {
            case 0:
                return source.flatMap(fn);
            case 1:
                return source.map(fn);
            default:
                return source.onErrorResumeNext(fn);
        }
    }
}
