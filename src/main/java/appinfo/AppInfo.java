package appinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import base.AppContext;

/**
 * This app's name and version, from the package manager.
 */
public final class AppInfo {

    private AppInfo() {
    }

    public static String getAppName() {
        Context context = AppContext.get();
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** The version name shown to users (for example 1.2.0). */
    public static String getVersionCode() {
        Context context = AppContext.get();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
