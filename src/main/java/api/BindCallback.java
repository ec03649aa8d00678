package api;

import app.auth.UserInfoMapper;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import store.SessionStore;

/**
 * After a successful bind (kind 0 e-mail, 1 phone) the bound address becomes the session's
 * account and the user's info is read again, so the Mine page and the settings show it.
 */
public class BindCallback implements Function<Object, Single<Object>> {
    public final UserInfoMapper userInfoMapper;
    public final String account;
    public final int kind;

    public BindCallback(UserInfoMapper userInfoMapper, String account, int kind) {
        this.userInfoMapper = userInfoMapper;
        this.account = account;
        this.kind = kind;
    }

    @Override
    public Single<Object> apply(Object answer) {
        SessionStore.getInstance().setAccount(account);
        return new repository.UserResultFunction(userInfoMapper, kind).apply(answer);
    }
}
