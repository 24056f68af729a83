package com.velvera.ssm.common;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats a bit rate with decimal, 1000-step units up to Tbps, rounded to two decimal places.
 */
public class UnitConverter {
    private static final String[] BPS_UNITS = {"bps", "Kbps", "Mbps", "Gbps", "Tbps"};

    private UnitConverter() {
    }

    public static String convertBps(long bitsPerSecond) {
        BigDecimal value = BigDecimal.valueOf(bitsPerSecond);
        BigDecimal thousand = BigDecimal.valueOf(1000);
        int unit = 0;
        // Example: 1536000 becomes 1536 and then 1.536, which rounds to 1.54, giving "1.54 Mbps".
        // toPlainString avoids exponent forms such as 2E+3 once trailing zeros are stripped.
        while (value.abs().compareTo(thousand) >= 0 && unit < BPS_UNITS.length - 1) {
            value = value.divide(thousand);
            unit++;
        }
        value = value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return value.toPlainString() + " " + BPS_UNITS[unit];
    }
}
