package startup;

import androidx.core.util.Consumer;

import com.uber.autodispose.ScopeProvider;

import login.LoginHelper;

/**
 * Gate of the pages that need a login: runs the action once the user is logged in.
 */
public final class InitManager {
    private static final InitManager INSTANCE = new InitManager();

    public static InitManager getInstance() {
        return INSTANCE;
    }

    public static void ensureVpnReady(ScopeProvider scope, Consumer<Boolean> action) {
        LoginHelper.getInstance().login(scope, action);
    }
}
