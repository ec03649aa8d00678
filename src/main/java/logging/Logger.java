package logging;

import android.util.Log;

/**
 * The app log: logcat and a file a day, which the log upload (TaskDispatcher 15) zips.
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
        write(Log.DEBUG, tag, message, null);
    }

    public void error(String tag, String message, Throwable error) {
        write(Log.ERROR, tag, message, error);
    }

    public void error(String tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    public void exception(String tag, String message, Throwable error) {
        write(Log.ERROR, tag, message, error);
    }

    public void info(String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public void warn(String tag, String message) {
        write(Log.WARN, tag, message, null);
    }

    public void log(String tag, String message) {
        write(Log.DEBUG, tag, message, null);
    }

    public void log(String tag, String message, Throwable error) {
        write(Log.ERROR, tag, message, error);
    }

    public void warn(String tag, String message, Throwable error) {
        write(Log.WARN, tag, message, error);
    }

    /** A line to logcat and to the day's file "app_yyyy_MM_dd" in LogConfig.current.logDir, the names the log upload zips. */
    private static synchronized void write(int priority, String tag, String message, Throwable error) {
        String text = error == null ? message : message + "\n" + Log.getStackTraceString(error);
        Log.println(priority, tag, text);
        java.io.File dir = new java.io.File(common.LogConfig.current.logDir);
        dir.mkdirs();
        java.util.Date now = new java.util.Date();
        String name = new java.text.SimpleDateFormat("'app'_yyyy_MM_dd", java.util.Locale.US).format(now);
        try (java.io.Writer out = new java.io.FileWriter(new java.io.File(dir, name), true)) {
            out.write(new java.text.SimpleDateFormat("HH:mm:ss.SSS", java.util.Locale.US).format(now) + " "
                    + "VDIWEA".charAt(priority - Log.VERBOSE) + "/" + tag + ": " + text + "\n");
        } catch (java.io.IOException e) {
            // The line is still in logcat.
        }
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
