package com.velvera.ssm.common;

public class ByteUtil {

    private ByteUtil() {
    }

    /**
     * Parses a hex string ("0x" prefix optional; an odd length gets a leading 0) into bytes, first byte first.
     */
    public static byte[] parseHextringtoBytes(String hex) {
        String digits = stripHexPrefix(hex);
        if (digits.length() % 2 != 0) {
            digits = "0" + digits;
        }
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(digits.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * Parses a hex string of at most one byte's value (e.g. from Integer.toHexString).
     */
    public static byte parseHexStringtoByte(String hex) {
        return (byte) Long.parseLong(stripHexPrefix(hex), 16);
    }

    /**
     * The unsigned value of the byte at the offset.
     */
    public static int byteToInt(byte[] data, int offset) {
        return data[offset] & 0xFF;
    }

    /**
     * Reverses the byte order of a hex string and returns it as upper-case hex, two digits a byte.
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
