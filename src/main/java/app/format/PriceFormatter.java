package app.format;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A price with a fixed number of decimals: format(9.9, 2) gives "9.90".
 */
public final class PriceFormatter {
    public static String format(double price, int decimals) {
        return BigDecimal.valueOf(price).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
