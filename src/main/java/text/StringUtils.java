package text;

import app.util.MultiHolder;

/** Binds a chain to a scope: the holder's payload is the scope the chain ends with. */
public final class StringUtils {
    public static MultiHolder bind(Object scope) {
        return new MultiHolder(scope, 0);
    }

    public static String format(String format, Object... args) {
        return String.format(java.util.Locale.getDefault(), format, args);
    }

    private static final java.util.concurrent.ExecutorService EXECUTOR = java.util.concurrent.Executors.newCachedThreadPool();

    /** Runs the task on a background thread. */
    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
