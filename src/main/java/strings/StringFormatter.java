/*
 * Joins two strings; a null argument shows up as the text null.
 */
package strings;

/**
 * Plain string concatenation helper.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
