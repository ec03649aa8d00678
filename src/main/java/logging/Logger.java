package logging;

import android.util.Log;

/**
 * The app log.
 */
public class Logger {
    public final String tag;

    public Logger() {
        this("App");
    }

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    public void exception(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }

    public void log(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** Numbers the log zips made by this process. */
    public static final java.util.concurrent.atomic.AtomicInteger sequence = new java.util.concurrent.atomic.AtomicInteger();

    /** The device and app facts written at the top of an uploaded log zip. */
    public static String getSystemInfo() {
        return "brand: " + android.os.Build.BRAND
                + "\nmodel: " + android.os.Build.MODEL
                + "\nandroid: " + android.os.Build.VERSION.RELEASE + " (" + android.os.Build.VERSION.SDK_INT + ")"
                + "\nversionCode: " + common.AppContext.getVersionCode()
                + "\nlocale: " + common.AppContext.getLocale()
                + "\n";
    }
}
