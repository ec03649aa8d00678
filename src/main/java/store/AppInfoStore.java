package store;

import com.calvenia.datacenter.proxy.beans.AppInfo;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * The app's saved settings (an AppInfo), kept in MMKV.
 */
public final class AppInfoStore {
    private static AppInfoStore instance;
    public AppInfo appInfo;
    public ChangeListener changeListener;

    public static synchronized AppInfoStore getInstance() {
        if (instance == null) {
            instance = new AppInfoStore();
            String json = MMKV.defaultMMKV().decodeString("app_info");
            instance.appInfo = json == null ? new AppInfo() : new Gson().fromJson(json, AppInfo.class);
        }
        return instance;
    }

    /** The settings as they are now. */
    public static InfoHolder getInfoHolder() {
        return new InfoHolder(getInstance().appInfo);
    }

    public void save() {
        MMKV.defaultMMKV().encode("app_info", new Gson().toJson(appInfo));
    }

    public static final class InfoHolder {
        public final AppInfo value;

        public InfoHolder(AppInfo value) {
            this.value = value;
        }
    }

    /** Told of route and server changes (RouteController's RouteListener). */
    public ChangeListener listener;
}
