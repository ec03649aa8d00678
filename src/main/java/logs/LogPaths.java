package logs;

import java.io.File;

import common.AppContext;

/**
 * The log that is always added to an uploaded log zip (the VPN engine's log).
 */
public final class LogPaths {
    public static final String extraLogPath = new File(AppContext.getContext().getFilesDir(), "clash.log").getAbsolutePath();

    private LogPaths() {
    }
}
