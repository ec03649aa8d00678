package device;

/**
 * A request waiting for an identifier: its source and the emitter that gets the result.
 */
public class GuidRequest {
    public final IdentifierSource source;
    public final Object emitter;

    public GuidRequest(IdentifierSource source, Object emitter) {
        this.source = source;
        this.emitter = emitter;
    }
}
