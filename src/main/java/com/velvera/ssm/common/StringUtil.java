/*
 * Small string helpers: concatenation of any objects through their string form, with null parts
 * printed as "null", plus null-safe empty checks.
 */
package com.velvera.ssm.common;

public class StringUtil {

    private StringUtil() {
    }

    public static String apendStrings(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
