package events;

/**
 * The user was logged out; code tells why.
 */
public class LogoutEvent {
    public final int code;

    public LogoutEvent() {
        this(0);
    }

    public LogoutEvent(int code) {
        this.code = code;
    }
}
