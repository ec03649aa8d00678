package app.core;

/**
 * Request tag: a per-request call timeout in seconds.
 */
public final class Timeout {
    public final int seconds;

    private Timeout(int seconds) {
        this.seconds = seconds;
    }

    public static Timeout of(int seconds) {
        return new Timeout(seconds);
    }
}
