/*
 * Sorts LogFileEntry values in descending order of first, then second, then third.
 */
package logfile;

import java.util.Comparator;

/**
 * Orders log files newest first, by the numbers of their names.
 */
public final class LogFileComparator implements Comparator<LogFileEntry> {
    public final int kind;

    public LogFileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(LogFileEntry a, LogFileEntry b) {
        if (a.first != b.first) {
            // The arguments are swapped to get descending order: a=(1,9,9) and b=(2,0,0) give a
            // positive result, so b sorts first.
            return Integer.compare(b.first, a.first);
        }
        if (a.second != b.second) {
            return Integer.compare(b.second, a.second);
        }
        return Integer.compare(b.third, a.third);
    }
}
