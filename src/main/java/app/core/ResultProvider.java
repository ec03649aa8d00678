package app.core;

/**
 * Provides one decoded result; as a Decoder its run() is provide().
 */
public interface ResultProvider extends Decoder {
    Object provide();

    @Override
    default Object run() {
        return provide();
    }
}
