package sync;

/**
 * One of the shared sync sources (4 fallback, 0 default, 2 backup), created on first use.
 */
public final class SyncSource {
    public static SyncSource fallbackSource;
    public static SyncSource defaultSource;
    public static SyncSource backupSource;

    public final int kind;

    public SyncSource(int kind) {
        this.kind = kind;
    }
}
