/*
 * Keeps the logged-in user's info. saveUserInfo writes it to the session store first and only then
 * posts a SelfInfoChangedEvent on this object's own bus, so listeners read the stored value.
 */
package app.auth;

import api.ApiResult;
import app.repository.BaseRepository;

import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;

import org.greenrobot.eventbus.EventBus;

/**
 * The logged-in user's info, kept in the session store; its changes go on its own bus.
 */
public final class UserInfoMapper extends BaseRepository {
    public static UserInfoMapper instance;
    private final EventBus eventBus = new EventBus();

    /**
     * Creates the instance lazily; synchronized so two first callers cannot each create one.
     */
    public static synchronized UserInfoMapper getInstance() {
        if (instance == null) {
            instance = new UserInfoMapper();
        }
        return instance;
    }

    /**
     * Posts made through getEventBus() go to this object's private bus.
     */
    @Override
    public EventBus getEventBus() {
        return eventBus;
    }

    public ApiResult saveUserInfo(InfoBean info) {
        store.SessionStore.getInstance().setUserInfo(info);
        getEventBus().post(new events.SelfInfoChangedEvent(info));
        return ApiResult.SUCCESS;
    }
}
