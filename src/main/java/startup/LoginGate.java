package startup;

import androidx.core.util.Consumer;

import com.uber.autodispose.ScopeProvider;

import login.LoginHelper;

/**
 * Gate of the pages that need a login: runs the action once the user is logged in.
 */
public final class LoginGate {
    private static final LoginGate INSTANCE = new LoginGate();

    public static LoginGate getInstance() {
        return INSTANCE;
    }

    public static void runWhenLoggedIn(ScopeProvider scope, Consumer<Boolean> action) {
        LoginHelper.getInstance().login(scope, action);
    }
}
