/*
 * Accepts consumers of three shapes. wrap returns an RxJava Consumer unchanged, or wraps any other
 * object in a lambda that calls call. call dispatches by type and falls back to reflection.
 */
package functions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls one of the app's consumer types with a value: an RxJava or androidx Consumer, or any
 * object with a public accept(Object) method.
 */
public final class Callbacks {
    public static io.reactivex.functions.Consumer<Object> wrap(Object consumer) {
        if (consumer instanceof io.reactivex.functions.Consumer) return (io.reactivex.functions.Consumer<Object>) consumer;
        return value -> call(consumer, value);
    }

    public static void call(Object consumer, Object value) throws Exception {
        // A null consumer drops the value.
        if (consumer == null) return;
        if (consumer instanceof io.reactivex.functions.Consumer) {
            ((io.reactivex.functions.Consumer) consumer).accept(value);
        } else if (consumer instanceof androidx.core.util.Consumer) {
            ((androidx.core.util.Consumer) consumer).accept(value);
        } else {
            // getMethod finds only a public accept(Object); if there is none, it throws
            // NoSuchMethodException.
            Method accept = consumer.getClass().getMethod("accept", Object.class);
            try {
                accept.invoke(consumer, value);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so callers see the consumer's own exception
                // rather than InvocationTargetException.
                Throwable cause = e.getCause();
                if (cause instanceof Exception) throw (Exception) cause;
                throw (Error) cause;
            }
        }
    }
}
