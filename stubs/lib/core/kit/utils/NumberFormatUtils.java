/*
 * Stand-in for the lib.core business modules, which no registry serves.
 */
package lib.core.kit.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Short counts: below 10000 as they are, then in 万 with one decimal ("1.2万").
 */
public final class NumberFormatUtils {
    private NumberFormatUtils() {
    }

    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        BigDecimal wan = BigDecimal.valueOf(count).divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN);
        return wan.stripTrailingZeros().toPlainString() + "万";
    }
}
