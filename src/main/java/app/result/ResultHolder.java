package app.result;

/**
 * Holds the value a flow collection hands to its sink.
 */
public class ResultHolder {
    public Object value;
}
