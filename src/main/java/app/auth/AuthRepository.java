package app.auth;

import api.ApiResult;

import com.calvenia.datacenter.http.modules.base.user.passport.beans.LoginByGoogleBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.LoginByPhoneCodeBean;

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
        app.task.DisposableTask info = new app.core.TaskRequest("/api/user/info")
                .get(com.calvenia.datacenter.http.modules.base.user.beans.InfoBean.class);
        app.task.DisposableTask saved = new app.task.ChainedTask(info, new AuthStateMapper(this, code, 2), 1);
        return new app.task.ChainedTask(saved, new AuthStateMapper(this, code, 1), 1);
    }

    /**
     * Logs in with the Google account of a Credential Manager answer: its Firebase ID token
     * (InstanceCreator 11 to 13) goes to loginByGoogle, then LoginResultMapper 9 (an existing
     * session is logged out first), InstanceCreator 7 (the token saved) and LoginResultMapper 10.
     */
    public app.task.DisposableTask loginByGoogle(Object credentialResponse) {
        app.task.DisposableTask idToken = new app.task.ChainedTask(app.rx.Observable.just(credentialResponse), new InstanceCreator(11), 0);
        app.task.DisposableTask response = new app.task.ChainedTask(idToken, (app.rx.Function) token -> post("/api/user/passport/loginByGoogle", "id_token", token, LoginByGoogleBean.class), 0);
        app.task.DisposableTask checked = new app.task.ChainedTask(response, new LoginResultMapper(this, 9), 0);
        app.task.DisposableTask saved = new app.task.ChainedTask(checked, new InstanceCreator(7), 1);
        return new app.task.ChainedTask(saved, new LoginResultMapper(this, 10), 0);
    }

    /** Logs in with an Aliyun one-tap token, as a login by phone code (LoginTask kind 2's steps). */
    public app.task.DisposableTask loginByDypns(String token) {
        app.task.DisposableTask response = post("/api/user/passport/loginByDypns", "token", token, LoginByPhoneCodeBean.class);
        app.task.DisposableTask checked = new app.task.ChainedTask(response, new LoginResultMapper(this, 11), 0);
        app.task.DisposableTask saved = new app.task.ChainedTask(checked, new InstanceCreator(9), 1);
        return new app.task.ChainedTask(saved, new LoginResultMapper(this, 12), 0);
    }

    private static app.task.DisposableTask post(String path, String name, Object value, Class beanClass) {
        app.core.TaskRequest request = new app.core.TaskRequest(path);
        request.params = java.util.Collections.singletonMap(name, value);
        return request.post(beanClass).scheduleOn(app.rx.Schedulers.background());
    }

    /** Ends the session (on the server too when remote) and emits EMPTY. */
    public app.task.DisposableTask logout(int code, boolean remote) {
        app.task.DisposableTask sent = new app.task.ChainedTask(app.rx.Observable.just(ApiResult.EMPTY), new LogoutMapper(remote), 0);
        return new app.task.ChainedTask(sent, new AuthStateMapper(this, code, 0), 1);
    }
}
