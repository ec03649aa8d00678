package app.init;

/**
 * Told when a part of start-up is ready.
 */
public interface InitCallback {
    void onInit(Object result, Object error);
}
