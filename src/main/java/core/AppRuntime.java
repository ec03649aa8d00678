/*
 * Static access to the app context and top activity through base.AppContext, and to the clock kept
 * by ServerTime. It also keeps a privacy-checked flag in default MMKV storage.
 */
package core;

import android.app.Activity;
import android.content.Context;

import app.auth.ServerTime;
import com.tencent.mmkv.MMKV;

/** The running app: its context, its top screen, the server-corrected clock and the privacy-check flag. */
public final class AppRuntime {
    private static final AppRuntime INSTANCE = new AppRuntime();
    private static final String PRIVACY_CHECKED = "privacy_checked";

    public static AppRuntime getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return base.AppContext.get();
    }

    public static Activity getTopActivity() {
        return base.AppContext.getTopActivity();
    }

    public static long currentTime() {
        return ServerTime.getTime();
    }

    public static boolean isPrivacyChecked() {
        // Only the stored string "1" counts as checked, so a key that was never written reads as
        // false.
        return "1".equals(MMKV.defaultMMKV().decodeString(PRIVACY_CHECKED));
    }

    public void onPrivacyChecked() {
        MMKV.defaultMMKV().encode(PRIVACY_CHECKED, "1");
    }
}
