package app.failure;

/**
 * A step could not process its input.
 */
public class ProcessingException extends Exception {
    public ProcessingException(String message) {
        super(message);
    }
}
