package logfile;

import java.io.File;

/**
 * A log file with the three numbers of its name ("x_a_b_c.log").
 */
public final class LogFileEntry {
    public final File file;
    public final int first;
    public final int second;
    public final int third;

    public LogFileEntry(File file, int first, int second, int third) {
        this.file = file;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
