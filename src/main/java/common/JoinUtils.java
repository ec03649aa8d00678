package common;

/**
 * String joining helpers used when building cache file names and log lines.
 */
public final class JoinUtils {
    private JoinUtils() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static String joinNumber(long number, String prefix) {
        return prefix + number;
    }
}
