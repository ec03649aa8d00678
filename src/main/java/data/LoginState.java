/*
 * A single object whose loggedIn flag is copied from AuthRepository on each getInstance call.
 */
package data;

import app.auth.AuthRepository;

/**
 * Whether the user is logged in.
 */
public final class LoginState {
    private static final LoginState INSTANCE = new LoginState();
    public boolean loggedIn;

    public static LoginState getInstance() {
        // A reference kept from earlier holds the value from the last call until getInstance runs
        // again.
        INSTANCE.loggedIn = AuthRepository.getInstance().loggedIn;
        return INSTANCE;
    }
}
