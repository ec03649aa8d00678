package core;

/**
 * Receiver of a pending dialog's outcome; the implementations are emitters.
 */
public interface EventSink {
}
