/*
 * Turns a byte count into text by dividing by 1024 until the value drops below 1024 or reaches TB.
 */
package com.calvenia.vpn.util;

import java.util.Locale;

/**
 * Byte counts as text: B, KB, MB, GB, TB.
 */
public final class TrafficFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static String format(long bytes) {
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Below 1024 the raw count is shown: 512 gives "512B", and a negative such as -2048 also
        // stays in B. 1536 divides once to give "1.50KB".
        return unit == 0 ? bytes + UNITS[0] : String.format(Locale.US, "%.2f%s", value, UNITS[unit]);
    }
}
