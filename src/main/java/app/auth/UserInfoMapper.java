package app.auth;

import api.ApiResult;
import app.repository.BaseRepository;

import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;

/**
 * The logged-in user's info, kept in the session store.
 */
public final class UserInfoMapper extends BaseRepository {
    public static UserInfoMapper instance;

    public static synchronized UserInfoMapper getInstance() {
        if (instance == null) {
            instance = new UserInfoMapper();
        }
        return instance;
    }

    public ApiResult saveUserInfo(InfoBean info) {
        store.SessionStore.getInstance().setUserInfo(info);
        getEventBus().post(new events.SelfInfoChangedEvent(info));
        return ApiResult.SUCCESS;
    }
}
