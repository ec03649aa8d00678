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
        return new app.core.ApiRequest2("/api/user/info").get(com.calvenia.datacenter.http.modules.base.user.beans.InfoBean.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(info -> userInfoMapper.saveUserInfo((com.calvenia.datacenter.http.modules.base.user.beans.InfoBean) info));
    }
}
