package app.task;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * source, with errors turned into the step errorFn returns; a non-null successFn maps the value.
 */
public class FlatMapObservable extends DisposableTask {
    public FlatMapObservable(SingleSource source, Function errorFn, Function successFn) {
        super(build(Single.wrap(source), errorFn, successFn));
    }

    private static Single build(Single source, Function errorFn, Function successFn) {
        Single result = source;
        if (successFn != null) {
            result = result.map(successFn);
        }
        if (errorFn != null) {
            result = result.onErrorReturn(errorFn);
        }
        return result;
    }
}
