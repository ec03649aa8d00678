package reactive;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Adds one step to a chain. Kind 1 runs the consumer on subscription (doOnSubscribe, for example
 * the loading dialog); other kinds map the value.
 */
public class TransformedTask extends Observable {
    public TransformedTask(Observable source, Object operator, int kind) {
        super(build(source.single, operator, kind));
    }

    private static Single build(Single source, Object operator, int kind) {
        if (kind == 1) {
            return source.doOnSubscribe((Consumer) operator);
        }
        return source.map((Function) operator);
    }
}
