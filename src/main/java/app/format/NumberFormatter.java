package app.format;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal numbers as text.
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    /** The value with the given number of decimals, rounded half up, without exponent. */
    public static String format(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
