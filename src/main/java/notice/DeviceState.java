package notice;

/**
 * Device-wide state: the shown pop-up notices; callback is told of changes.
 */
public final class DeviceState {
    private static DeviceState instance;

    public app.auth.ServiceCallback callback;
    public PopNoticeCache popNotices;

    public static synchronized DeviceState getInstance() {
        if (instance == null) {
            instance = new DeviceState();
            instance.popNotices = PopNoticeCache.load();
        }
        return instance;
    }

    /** Set once the data center has wired this up. */
    public volatile boolean initialized;
    /** The notices last loaded. */
    public volatile com.calvenia.datacenter.http.modules.base.hall.beans.NoticesBean notices;

    /** Loads the notices; the pop-up ones are kept (CallbackAdapter kind 6). */
    public void refresh() {
        new network.ApiRequest("/api/hall/notices").asType(com.calvenia.datacenter.http.modules.base.hall.beans.NoticesBean.class).single
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new app.dispatch.CallbackAdapter(this, 6), new app.dispatch.CallbackHandler(14));
    }
}
