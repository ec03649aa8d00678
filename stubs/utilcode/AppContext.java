// Stand-in for AndroidUtilCode's app/activity/uri/file-IO helpers (Utils.getApp, ActivityUtils.getTopActivity,
// UriUtils.getFileFromUri, FileIOUtils.writeFileFromIS) under the shortened name: only the members called.
package utilcode;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class AppContext {
    private AppContext() {
    }

    public static Application getApp() {
        return base.AppContext.getApplication();
    }

    public static Activity getTopActivity() {
        return base.AppContext.getTopActivity();
    }

    /** The file behind a content Uri, read from its _data column; null when there is none. */
    public static File getFileFromUri(Uri uri, String selection, String[] selectionArgs, String code) {
        try (Cursor cursor = getApp().getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("_data");
                if (index >= 0) {
                    String path = cursor.getString(index);
                    if (path != null) {
                        return new File(path);
                    }
                }
            }
        } catch (Exception e) {
            Log.d("UriUtils", uri + " parse failed. " + e + " -> " + code);
        }
        return null;
    }

    /** Writes the stream into the file; false on failure. */
    public static boolean writeFromStream(File file, InputStream input) {
        if (file == null || input == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
