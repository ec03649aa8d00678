package streams;

import java.io.IOException;
import java.io.InputStream;

/**
 * Background work on streams.
 */
public final class StreamTasks {
    private StreamTasks() {
    }

    /** Reads the stream to its end and closes it. */
    public static void process(InputStream in) {
        try (InputStream stream = in) {
            byte[] buffer = new byte[8192];
            while (stream.read(buffer) != -1) {
                // drained
            }
        } catch (IOException ignored) {
            // a broken stream has nothing left to read
        }
    }
}
