package config;

/**
 * App event with a code (15: the download database was opened).
 */
public class AppEvent {
    public final int code;

    public AppEvent(int code) {
        this.code = code;
    }
}
