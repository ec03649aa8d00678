package app.init;

/**
 * A part of start-up that reports when it is ready.
 */
public interface ToastInitializer {
    void init(InitCallback callback);
}
