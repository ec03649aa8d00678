package opener;

import stream.Emitter;

/**
 * Opens (or reopens) a database and reports success to the emitter.
 */
public interface DatabaseOpener {
    void open(Emitter emitter) throws Exception;
}
