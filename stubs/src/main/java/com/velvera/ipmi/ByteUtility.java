/*
 * Stand-in for the IPMI library's byte helpers (com.velvera.ipmi), which is not available here.
 */
package com.velvera.ipmi;

public final class ByteUtility {
    private ByteUtility() {
    }

    /** Writes the low 4 bytes of value into dest at offset, least significant byte first (IPMI order). */
    public static void longTo4Bytes(byte[] dest, int offset, long value) {
        for (int i = 0; i < 4; i++) {
            dest[offset + i] = (byte) (value >>> (8 * i));
        }
    }
}
