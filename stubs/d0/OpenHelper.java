// Stand-in for Room's SupportSQLiteOpenHelper (repackaged): the open helper the download database wraps.
package d0;

public class OpenHelper {
    public boolean writeAheadLoggingEnabled;

    public void setWriteAheadLoggingEnabled(boolean enabled) {
        writeAheadLoggingEnabled = enabled;
    }

    public void close() {
    }
}
