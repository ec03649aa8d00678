package events;

/** The number of unread messages changed (manager.UnreadCounter.count). */
public class UnreadNumChangedEvent {
}
