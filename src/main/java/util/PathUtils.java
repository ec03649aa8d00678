/*
 * Joins two path parts with the platform separator.
 */
package util;

import java.io.File;

/**
 * Path helpers.
 */
public final class PathUtils {
    public static final char separator = File.separatorChar;

    private PathUtils() {
    }

    public static String join(String first, String second) {
        if (first == null || first.isEmpty()) {
            return second;
        }
        // On Unix, ("a", "b") and ("a/", "b") both give "a/b".
        return first.endsWith(File.separator) ? first + second : first + separator + second;
    }
}
