/*
 * Keeps the pop-up notices already shown across restarts: load rebuilds the map from a Gson JSON
 * string under key pop_notices in the default MMKV store, and save writes the whole map back.
 */
package notice;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.calvenia.datacenter.proxy.beans.PopNoticeBean;

import java.util.HashMap;

/**
 * The pop-up notices already shown, by notice id, kept in MMKV.
 */
public final class PopNoticeCache {
    public HashMap notices = new HashMap();

    public static PopNoticeCache load() {
        PopNoticeCache cache = new PopNoticeCache();
        String json = MMKV.defaultMMKV().decodeString("pop_notices");
        // Nothing stored yet leaves an empty map.
        if (json != null) {
            HashMap<Long, PopNoticeBean> saved = new Gson().fromJson(json, new TypeToken<HashMap<Long, PopNoticeBean>>() {
            }.getType());
            if (saved != null) {
                cache.notices.putAll(saved);
            }
        }
        return cache;
    }

    /**
     * Changes to notices persist only once this runs.
     */
    public void save() {
        MMKV.defaultMMKV().encode("pop_notices", new Gson().toJson(notices));
    }
}
