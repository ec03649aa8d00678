package app.event;

/**
 * An event handed to a {@link NamedHandler}.
 */
public interface Event {
}
