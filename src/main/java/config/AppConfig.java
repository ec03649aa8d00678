package config;

/**
 * App event with a code (15: the download database was opened).
 */
public class AppConfig {
    public final int code;

    public AppConfig(int code) {
        this.code = code;
    }
}
