package streams;

import operators.Emitter;

/**
 * Produces one result into an emitter (the body of a created single).
 */
public interface Source {
    void subscribe(Emitter emitter);
}
