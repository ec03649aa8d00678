package repository;

import app.auth.UserInfoMapper;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * A step after a user request that changed the account (kind 1: password set): the user's info is
 * read again and saved, so the screens that show it (the settings' password rows) follow.
 */
public class UserResultFunction implements Function<Object, Single<Object>> {
    public final UserInfoMapper userInfoMapper;
    public final int kind;

    public UserResultFunction(UserInfoMapper userInfoMapper, int kind) {
        this.userInfoMapper = userInfoMapper;
        this.kind = kind;
    }

    @Override
    public Single<Object> apply(Object answer) {
        // the repository's own reload of the user's info (a plain refresh, code 0), off the main thread
        return ((Single<Object>) new app.auth.RefreshTask(app.auth.AuthRepository.getInstance(), true, 0).call())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
