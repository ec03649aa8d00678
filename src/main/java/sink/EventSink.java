package sink;

/**
 * Receiver of a request's outcome; the implementations are emitters.
 */
public interface EventSink {
}
