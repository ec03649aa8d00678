package util;

/**
 * Joins short strings for messages and keys.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /**
     * The first string followed by the second, e.g. ("a.B", ".url") gives "a.B.url".
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * The prefix followed by the number, e.g. (12, "end=") gives "end=12".
     */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /** Appends value and suffix to builder and returns the text. */
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
