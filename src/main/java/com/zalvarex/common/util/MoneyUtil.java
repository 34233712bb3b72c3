/*
 * Converts between integer cents and yuan amounts with BigDecimal.
 */
package com.zalvarex.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class MoneyUtil {
    public static String formatYuan(int money) {
        return String.format("", new BigDecimal(money)
                .divide(new BigDecimal(100)));
    }

    public static BigDecimal centsToYuan(String money) {
        try {
            int i = Integer.parseInt(money);
            return new BigDecimal(i).divide(new BigDecimal(100));
        } catch (Exception ignored) {
            return new BigDecimal(0);
        }
    }

    public static int  yuanToCents( float  yuan) {
        // new BigDecimal(float) keeps the float's exact binary value, so 0.29f times 100 is about
        // 28.9999992; rounding to two places first gives 29.00, so intValue returns 29 instead of
        // truncating to 28.
        BigDecimal largeCents = new BigDecimal(yuan).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP);

        return largeCents.intValue();
    }
}
