/*
 * An RxJava Consumer of Objects whose accept throws no checked exceptions.
 */
package functions;

/**
 * Takes one item.
 */
public interface ItemConsumer extends io.reactivex.functions.Consumer<Object> {
    @Override
    void accept(Object o);
}
