package stream;

/**
 * Receives one result value.
 */
public interface Emitter {
    void emit(Boolean value);
}
