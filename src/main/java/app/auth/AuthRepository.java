package app.auth;

import api.ApiResult;

import org.greenrobot.eventbus.EventBus;

/**
 * The login state and the bus that carries LoginEvent and LogoutEvent.
 */
public final class AuthRepository extends app.repository.BaseRepository {
    private static final AuthRepository INSTANCE = new AuthRepository();
    private final EventBus eventBus = new EventBus();
    public volatile boolean loggedIn;
    /** Runs the repository's request tasks (RefreshTask). */
    public final RequestRunner api = new RequestRunner();

    private AuthRepository() {
        // ret 100 (the session is gone): log out here too, as LoginResultMapper kind 5 does.
        app.core.EventHub.getInstance().listeners.add(new app.core.ConfigListener() {
            public void onMessage(app.core.RequestBuilder request, String message) {
            }

            // ret 101 (this version is no longer served): the update prompt on the top screen.
            public void onAndroidConfig(com.calvenia.centralhub.services.config.beans.AndroidBean config) {
                android.app.Activity top = base.AppContext.getTopActivity();
                if (top != null) {
                    new manager.UpdatePrompter().show(top, config, new login.UpdateCallback(null));
                }
            }

            public void onFinished() {
                logout(5, false).subscribe();
            }
        });
    }

    public static AuthRepository getInstance() {
        return INSTANCE;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    /** Loads the user's info, saves it and marks the session logged in (code tells how). */
    public app.task.DisposableTask completeLogin(int code) {
        app.task.DisposableTask info = new app.core.ApiRequest2("/api/user/info")
                .get(com.calvenia.datacenter.http.modules.base.user.beans.InfoBean.class);
        app.task.DisposableTask saved = new app.task.ChainedTask(info, new AuthStateMapper(this, code, 2), 1);
        return new app.task.ChainedTask(saved, new AuthStateMapper(this, code, 1), 1);
    }

    /** Ends the session (on the server too when remote) and emits EMPTY. */
    public app.task.DisposableTask logout(int code, boolean remote) {
        app.task.DisposableTask sent = new app.task.ChainedTask(app.rx.Observable.just(ApiResult.EMPTY), new LogoutMapper(remote), 0);
        return new app.task.ChainedTask(sent, new AuthStateMapper(this, code, 0), 1);
    }
}
