package app.event;

/**
 * A handler known by a name that receives events.
 */
public interface NamedHandler {
    void onEvent(Event event);

    String getName();
}
