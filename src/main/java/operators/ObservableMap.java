package operators;

import core.ReactiveSource;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Adds one operator to a chain. Kind 1 runs the consumer on subscription (doOnSubscribe), for
 * example to show a loading dialog; other kinds map each value with the function.
 */
public class ObservableMap extends ReactiveSource {
    public ObservableMap(ReactiveSource source, Object operator, int kind) {
        super(build(source.observable, operator, kind));
    }

    private static Observable build(Observable source, Object operator, int kind) {
        if (kind == 1) {
            return source.doOnSubscribe((Consumer) operator);
        }
        return source.map((Function) operator);
    }
}
