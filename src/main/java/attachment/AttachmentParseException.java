package attachment;

/**
 * Thrown when a string names no known authenticator attachment.
 */
public class AttachmentParseException extends Exception {

    public AttachmentParseException(String value) {
        super(String.format("Attachment %s not supported", value));
    }
}
