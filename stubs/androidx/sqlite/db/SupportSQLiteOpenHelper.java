// Stand-in for SupportSQLiteOpenHelper (androidx.sqlite, repackaged): the open helper the download database wraps.
package androidx.sqlite.db;

public class SupportSQLiteOpenHelper {
    public boolean writeAheadLoggingEnabled;

    public void setWriteAheadLoggingEnabled(boolean enabled) {
        writeAheadLoggingEnabled = enabled;
    }

    public void close() {
    }
}
