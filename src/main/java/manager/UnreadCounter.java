package manager;

import java.util.Map;

/** The unread message count, loaded from the server; a change is posted as UnreadNumChangedEvent. */
public final class UnreadCounter {
    private static UnreadCounter instance;
    public volatile int count;

    public static synchronized UnreadCounter getInstance() {
        if (instance == null) {
            instance = new UnreadCounter();
            instance.load();
            app.auth.AuthRepository.getInstance().getEventBus().register(instance);
        }
        return instance;
    }

    /** A login loads the new user's count; a logout clears it. */
    @org.greenrobot.eventbus.Subscribe
    public void onLogin(events.LoginEvent event) {
        load();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onLogout(events.LogoutEvent event) {
        count = 0;
        app.auth.UserInfoMapper.getInstance().getEventBus().post(new events.UnreadNumChangedEvent());
    }

    /** Loads the count again (errors are logged by CallbackHandler kind 13). */
    public void load() {
        new app.core.TaskRequest("/api/user/message/unreadCount").get(Map.class)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(result -> {
                count = ((Number) ((Map) result).get("count")).intValue();
                app.auth.UserInfoMapper.getInstance().getEventBus().post(new events.UnreadNumChangedEvent());
            }, new app.dispatch.CallbackHandler(13));
    }
}
