package format;

import java.math.BigDecimal;

/**
 * A number with at most two decimals and no trailing zeros: 15.0 gives "15", 12.5 gives "12.5".
 */
public final class NumberFormatter {
    public static String format(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
