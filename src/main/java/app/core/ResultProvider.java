package app.core;

/**
 * Provides one decoded result; as a Task2 its run() is provide().
 */
public interface ResultProvider extends Task2 {
    Object provide();

    @Override
    default Object run() {
        return provide();
    }
}
