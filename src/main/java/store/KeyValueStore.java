package store;

import com.tencent.mmkv.MMKV;

/**
 * Key-value storage in MMKV: one store per user (forUser), plus the app's paths.
 */
public final class KeyValueStore {
    /** The album folder used when external storage is not mounted. */
    public static String albumPath;
    /** Where the bundled install files are copied. */
    public static String installDir;

    public final MMKV kv;

    private KeyValueStore(MMKV kv) {
        this.kv = kv;
    }

    public static KeyValueStore forUser(long userId) {
        return new KeyValueStore(MMKV.mmkvWithID("user_" + userId));
    }

    public String getString(String key) {
        return kv.decodeString(key);
    }

    public void putString(String key, String value) {
        kv.encode(key, value);
    }

    public void remove(String key) {
        kv.removeValueForKey(key);
    }

    /** Remembers value in the app-wide store. */
    public static void save(String value) {
        MMKV.defaultMMKV().encode("saved_value", value);
    }

    /** Puts the text on the system clipboard. */
    public static void copyToClipboard(String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                base.AppContext.get().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", text));
        }
    }
}
