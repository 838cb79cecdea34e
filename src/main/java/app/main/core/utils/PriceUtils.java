/*
 * Formats amounts given in fen as yuan with BigDecimal at scale 2, so no floating-point rounding
 * enters the result.
 */
package app.main.core.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 价格格式化: prices arrive in fen (1/100 yuan).
 */
public class PriceUtils {

    // 1490 -> "14.9", 300 -> "3", 5 -> "0.05"
    public static String formatPrice(long fen) {
        // toPlainString keeps the stripped value out of exponent form; 1000 strips to 1E+1 but
        // prints "10".
        return BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
    }

    // 2200 -> "¥22.00", 129950 -> "¥1,299.50"
    public static String formatPriceText(long fen) {
        return new DecimalFormat("¥#,##0.00").format(BigDecimal.valueOf(fen, 2));
    }
}
