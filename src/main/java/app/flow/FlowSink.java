package app.flow;

/**
 * Receives the values a flow collection produces.
 */
public interface FlowSink {
    void emit(Object value);
}
