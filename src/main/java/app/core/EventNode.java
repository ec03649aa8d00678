package app.core;

/**
 * A node of EventHub's current/pending chain.
 */
public final class EventNode {
    public Object value;
    public EventNode next;
}
