package app.task;

import java.util.LinkedList;

/**
 * The login listeners a completed login is handed to.
 */
public final class LoginListenerRegistry {
    private static final LoginListenerRegistry INSTANCE = new LoginListenerRegistry();

    public final LinkedList listeners = new LinkedList();

    public static LoginListenerRegistry getInstance() {
        return INSTANCE;
    }
}
