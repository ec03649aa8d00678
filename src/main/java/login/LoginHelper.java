package login;

import android.app.Activity;
import android.content.Intent;

import androidx.core.util.Consumer;

import com.uber.autodispose.ScopeProvider;

import app.auth.AuthRepository;
import base.AppContext;
import navigation.Navigator;

/**
 * Runs an action that needs a login: at once when logged in, otherwise the login screen opens.
 */
public final class LoginHelper {
    private static final LoginHelper INSTANCE = new LoginHelper();

    public static LoginHelper getInstance() {
        return INSTANCE;
    }

    public void login(ScopeProvider scope, Consumer<Boolean> afterLogin) {
        if (AuthRepository.getInstance().loggedIn) {
            if (afterLogin != null) {
                afterLogin.accept(Boolean.TRUE);
            }
            return;
        }
        Intent intent = new Intent().setClassName(AppContext.get(), "com.calvenia.vpn.ui.login.LoginActivity");
        Activity top = AppContext.getTopActivity();
        Navigator.getInstance().start(top, intent, null);
    }
}
