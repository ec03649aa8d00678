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
    /** The action waiting for the login screen, if any. */
    private PendingLogin pending;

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
        if (afterLogin != null) {
            PendingLogin pending = new PendingLogin(afterLogin);
            this.pending = pending;
            AuthRepository.getInstance().getEventBus().register(pending);
            try {
                io.reactivex.Completable.wrap(scope.requestScope()).subscribe(pending::cancel, e -> pending.cancel());
            } catch (Exception e) {
                pending.cancel();
            }
        }
        Intent intent = new Intent().setClassName(AppContext.get(), "com.calvenia.vpn.ui.login.LoginActivity");
        Activity top = AppContext.getTopActivity();
        Navigator.getInstance().start(top, intent, null);
    }

    /** The login screen closed without a login: the waiting action is dropped. */
    public void dropPending() {
        if (pending != null) {
            pending.cancel();
        }
    }

    /** The action waiting for the login: it runs once on the next login, unless its scope ended first. */
    public static final class PendingLogin {
        private Consumer<Boolean> action;

        PendingLogin(Consumer<Boolean> action) {
            this.action = action;
        }

        @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
        public void onLogin(events.LoginEvent event) {
            Consumer<Boolean> run = action;
            cancel();
            if (run != null) {
                run.accept(Boolean.TRUE);
            }
        }

        void cancel() {
            action = null;
            AuthRepository.getInstance().getEventBus().unregister(this);
        }
    }
}
