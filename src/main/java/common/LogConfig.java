package common;

import java.io.File;

/**
 * Where the app writes its log files.
 */
public final class LogConfig {
    public static final LogConfig current = new LogConfig(new File(AppContext.getContext().getFilesDir(), "logs").getAbsolutePath());

    public final String logDir;

    public LogConfig(String logDir) {
        this.logDir = logDir;
    }
}
