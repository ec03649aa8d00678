/*
 * Stands in for MMKV under Robolectric with plain in-memory maps. The static factories construct a
 * real MMKV object through its long-handle constructor and record the store id on that object's
 * shadow. Every encode, decode or remove on the object then works on the map STORES holds for that
 * id. STORES is static, so instances opened with the same id share values, and the values outlive
 * a test until reset() clears them. Decoders fall back to the default only when the key is absent;
 * a key stored with another type makes the cast throw ClassCastException.
 */
package com.calvenia.vpn;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** In-memory MMKV for the JVM (its libmmkv.so is built for Android's bionic libc): one map per store id. */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * One map per store id, created on first open or first access.
     */
    static final Map<String, Map<String, Object>> STORES = new HashMap<>();
    @RealObject
    MMKV real;
    String id;

    public static void reset() {
        STORES.clear();
    }

    private static MMKV open(String id) {
        // The handle is just id.hashCode(); lookups go by the id string set next, so ids whose
        // hashes collide still keep separate maps.
        MMKV kv = ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, (long) id.hashCode()));
        ((ShadowMMKV) Shadow.extract(kv)).id = id;
        STORES.computeIfAbsent(id, k -> new HashMap<>());
        return kv;
    }

    private Map<String, Object> map() {
        // Recreates an empty store if reset() cleared STORES while this instance was still in use.
        return STORES.computeIfAbsent(id, k -> new HashMap<>());
    }

    @Implementation
    protected static String initialize(Context context) {
        // Only builds the root path from the files dir; nothing is created on disk.
        return context.getFilesDir() + "/mmkv";
    }

    @Implementation
    protected static MMKV defaultMMKV() {
        return open("mmkv.default");
    }

    @Implementation
    protected static MMKV mmkvWithID(String id) {
        return open(id);
    }

    @Implementation
    protected boolean encode(String key, String value) {
        map().put(key, value);
        return true;
    }

    @Implementation
    protected boolean encode(String key, int value) {
        map().put(key, value);
        return true;
    }

    @Implementation
    protected boolean encode(String key, long value) {
        map().put(key, value);
        return true;
    }

    @Implementation
    protected boolean encode(String key, boolean value) {
        map().put(key, value);
        return true;
    }

    @Implementation
    protected boolean encode(String key, java.util.Set<String> value) {
        map().put(key, value);
        return true;
    }

    @Implementation
    @SuppressWarnings("unchecked")
    protected java.util.Set<String> decodeStringSet(String key) {
        // Null when absent; otherwise the very Set passed to encode, since the map stores the
        // reference.
        return (java.util.Set<String>) map().get(key);
    }

    @Implementation
    protected String decodeString(String key) {
        return (String) map().get(key);
    }

    @Implementation
    protected String decodeString(String key, String defaultValue) {
        Object v = map().get(key);
        return v == null ? defaultValue : (String) v;
    }

    @Implementation
    protected int decodeInt(String key, int defaultValue) {
        Object v = map().get(key);
        return v == null ? defaultValue : (Integer) v;
    }

    @Implementation
    protected long decodeLong(String key, long defaultValue) {
        Object v = map().get(key);
        return v == null ? defaultValue : (Long) v;
    }

    @Implementation
    protected boolean decodeBool(String key, boolean defaultValue) {
        Object v = map().get(key);
        return v == null ? defaultValue : (Boolean) v;
    }

    @Implementation
    protected void removeValueForKey(String key) {
        map().remove(key);
    }
}
