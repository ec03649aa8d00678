package repository;

import app.auth.UserInfoMapper;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * A step after a user request that changed the account (kind 1: password set); the answer goes
 * on unchanged.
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
        return Single.just(answer);
    }
}
