package app.managers;

import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;

import org.greenrobot.eventbus.Subscribe;

import network.ApiRequest;
import store.SessionStore;

/**
 * Keeps the logged-in user's info: it is loaded on login (and at start for a saved session).
 */
public final class UserStateManager {
    private static final UserStateManager INSTANCE = new UserStateManager();

    public volatile boolean initialized;

    public static UserStateManager getInstance() {
        return INSTANCE;
    }

    @Subscribe
    public void onLogin(events.LoginEvent event) {
        new ApiRequest("/api/user/info").asType(InfoBean.class).single
                .subscribe(info -> SessionStore.getInstance().setUserInfo(info), error -> {
                });
    }
}
