/*
 * Static helpers that read hex strings, with or without a 0x prefix, into bytes, and turn bytes
 * into unsigned ints or byte-reversed hex.
 */
package com.velvera.ssm.common;

public class ByteUtil {

    private ByteUtil() {
    }

    public static byte[] parseHextringtoBytes(String hex) {
        String digits = stripHexPrefix(hex);
        // Odd-length input is padded on the left: "0xABC" becomes "0ABC" and then {0x0A, 0xBC}.
        // Non-hex characters throw NumberFormatException, and empty input gives an empty array.
        if (digits.length() % 2 != 0) {
            digits = "0" + digits;
        }
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(digits.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static byte parseHexStringtoByte(String hex) {
        // Keeps only the low eight bits: "0x1FF" parses to 511 and casts to 0xFF.
        return (byte) Long.parseLong(stripHexPrefix(hex), 16);
    }

    public static int byteToInt(byte[] data, int offset) {
        return data[offset] & 0xFF;
    }

    /**
     * Reverses byte order, not characters: "0x1234" yields "3412", in upper case.
     */
    public static String toReversedHexString(String hex) {
        byte[] bytes = parseHextringtoBytes(hex);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = bytes.length - 1; i >= 0; i--) {
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }

    private static String stripHexPrefix(String hex) {
        String s = hex.trim();
        if (s.startsWith("0x") || s.startsWith("0X")) {
            s = s.substring(2);
        }
        return s;
    }
}
