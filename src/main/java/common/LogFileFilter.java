package common;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the app's log files, named "<name>_<a>_<b>_<c>" with three numbers.
 */
public final class LogFileFilter implements FileFilter {
    public final int kind;

    public LogFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().matches("[^_]+_\\d+_\\d+_\\d+");
    }
}
