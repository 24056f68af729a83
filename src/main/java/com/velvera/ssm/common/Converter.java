package com.velvera.ssm.common;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses a size such as "512 MB" into a byte count, using binary multiples.
 */
public class Converter {
    private static final Pattern SIZE = Pattern.compile("\\s*(\\d+)\\s*([KMGT]?B?)\\s*");

    private Converter() {
    }

    public static long toBytes(String size) {
        // Upper-casing first lets "10kb" match. The unit letter's position in "BKMGT", times ten,
        // gives the shift: "512 MB" finds M at index 2, shift 20, so 512 << 20 = 536870912. A bare
        // number or plain "B" means shift 0.
        Matcher m = SIZE.matcher(size.toUpperCase(Locale.ENGLISH));
        if (!m.matches()) {
            throw new NumberFormatException("Not a size: " + size);
        }
        long value = Long.parseLong(m.group(1));
        String unit = m.group(2);
        int shift = unit.isEmpty() ? 0 : "BKMGT".indexOf(unit.charAt(0)) * 10;
        return value << shift;
    }
}
