package store;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * The session: the account, the token (sent as the "token" header) and the user's info, in MMKV.
 * It is loaded when the application starts.
 */
public final class SessionStore {
    private static SessionStore instance;

    public volatile String account;
    public volatile String token;
    public volatile Object userInfo;

    public static synchronized SessionStore getInstance() {
        if (instance == null) {
            instance = new SessionStore();
            instance.account = MMKV.defaultMMKV().decodeString("session_account");
            instance.setToken(MMKV.defaultMMKV().decodeString("session_token"));
            // a saved session (a relaunch) is a logged-in one
            app.auth.AuthRepository.getInstance().loggedIn = instance.token != null;
        }
        return instance;
    }

    public void setAccount(String account) {
        this.account = account;
        MMKV.defaultMMKV().encode("session_account", account);
    }

    public void setToken(String token) {
        this.token = token;
        if (token == null) {
            setUserInfo(null);     // the user's info goes with the session
            state.RequestState.getState().extraHeaders.remove("token");
            MMKV.defaultMMKV().removeValueForKey("session_token");
        } else {
            state.RequestState.getState().extraHeaders.put("token", token);
            MMKV.defaultMMKV().encode("session_token", token);
        }
    }

    public void saveToken(String token) {
        setToken(token);
    }

    public void save(String token) {
        setToken(token);
    }

    public void setUserInfo(Object info) {
        this.userInfo = info;
        MMKV.defaultMMKV().encode("session_user_info", info == null ? null : new Gson().toJson(info));
    }

    public void clear() {
        setAccount(null);
        setToken(null);
        setUserInfo(null);
    }
}
