package events;

/**
 * The user logged in; code tells how.
 */
public class LoginEvent {
    public final int code;

    public LoginEvent() {
        this(0);
    }

    public LoginEvent(int code) {
        this.code = code;
    }
}
