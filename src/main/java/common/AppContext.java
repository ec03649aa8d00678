/*
 * Static helpers over the running application that base.AppContext holds: the app and top
 * activity, the locale, the installed version code, copying a bundled asset folder onto disk, and
 * drawing a view into a bitmap. The static methods reach the application anew on each call, so
 * they only work once base.AppContext has it. getString and getEventBus are instance methods,
 * reached through the single getInstance object.
 */
package common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * What the app reads from the running application (base.AppContext holds it).
 */
public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    public static AppContext getInstance() {
        return INSTANCE;
    }

    /** The application (held by base.AppContext). */
    public static Application getApp() {
        return base.AppContext.getApplication();
    }

    public static Context getContext() {
        return getApp();
    }

    public static Activity getTopActivity() {
        return base.AppContext.getTopActivity();
    }

    /**
     * Reads the version code of this app's own package.
     */
    public static long getVersionCode() {
        try {
            PackageInfo info = getApp().getPackageManager().getPackageInfo(getApp().getPackageName(), 0);
            // From API 28 on, the long version code is read; older devices only have the int
            // versionCode field.
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (Exception e) {
            // Any failure, not just a missing package, reports 0, so callers cannot tell an error
            // from a real code of 0.
            return 0;
        }
    }

    public static Locale getLocale() {
        return base.AppContext.getLocale();
    }

    public String getString(int resId) {
        return getApp().getString(resId);
    }

    /**
     * The process-wide default bus, not the separate buses that ConnectionController or
     * EventBusWrapper own.
     */
    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    /** Copies the asset folder assetDir to the directory dest. */
    public static boolean copyAssets(String assetDir, String dest) {
        // Any exception along the way is caught below and turned into false.
        try {
            String[] names = getApp().getAssets().list(assetDir);
            File dir = new File(dest);
            // The target directory is created first, so it exists even when the asset folder lists
            // nothing.
            if (!dir.exists() && !dir.mkdirs()) {
                return false;
            }
            if (names == null) {
                return true;
            }
            // Copying stops at the first failure, and files already written stay on disk; an
            // existing file of the same name is overwritten.
            for (String name : names) {
                String path = assetDir + "/" + name;
                String[] children = getApp().getAssets().list(path);
                // An entry that lists children is taken as a folder and copied recursively into a
                // subdirectory of the same name; all other entries are copied as files.
                if (children != null && children.length > 0) {
                    if (!copyAssets(path, new File(dir, name).getAbsolutePath())) {
                        return false;
                    }
                    continue;
                }
                try (InputStream in = getApp().getAssets().open(path);
                        OutputStream out = new FileOutputStream(new File(dir, name))) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // Copies 8 KB at a time until read returns -1 at the end of the stream.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Draws the view into a bitmap of its size. */
    public static Bitmap captureView(View view) {
        // Width and height are raised to at least 1 because createBitmap rejects a zero size, so a
        // view not laid out yet gives a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
