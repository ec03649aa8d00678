package device;

/**
 * A request waiting for an identifier: its source and the emitter that gets the result.
 */
public class AndroidIdRequest {
    public final IdentifierSource source;
    public final Object emitter;

    public AndroidIdRequest(IdentifierSource source, Object emitter) {
        this.source = source;
        this.emitter = emitter;
    }
}
