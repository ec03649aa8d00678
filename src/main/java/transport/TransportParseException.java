package transport;

/**
 * Thrown when a string names no known authenticator transport.
 */
public class TransportParseException extends Exception {

    public TransportParseException(String value) {
        super(String.format("Transport %s not supported", value));
    }
}
