package com.calvenia.vpn.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tencent.mmkv.MMKV;

import base.AppContext;

/**
 * The app this one takes the session over from: its package (manifest meta-data
 * "migration_source_package", empty when none) and the mark that the take-over is done.
 */
public final class VpnUtils {
    private VpnUtils() {
    }

    public static String getSourcePackage() {
        try {
            ApplicationInfo info = AppContext.get().getPackageManager().getApplicationInfo(AppContext.get().getPackageName(), PackageManager.GET_META_DATA);
            String pkg = info.metaData == null ? null : info.metaData.getString("migration_source_package");
            return pkg == null ? "" : pkg;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Records that the token was taken over; the session it brings is logged in (LoginEvent). */
    public static void onMigrated() {
        MMKV.mmkvWithID("common").encode("common_token_migrated", true);
        new app.auth.AuthStateMapper(app.auth.AuthRepository.getInstance(), 0, 1).apply(api.ApiResult.EMPTY);
    }
}
