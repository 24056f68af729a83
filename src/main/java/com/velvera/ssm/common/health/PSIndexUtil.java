package com.velvera.ssm.common.health;

public class PSIndexUtil {
    private static final int FIRST_PS_SLAVE_ADDRESS = 0x78;

    private PSIndexUtil() {
    }

    /**
     * The 1-based index of a power supply from its PMBus slave address (8-bit form): PS 1 is at 0x78, and each
     * following one two addresses further (0x7A, 0x7C, ...).
     */
    public static int getPSIndex(byte slaveAddr) {
        return ((slaveAddr & 0xFF) - FIRST_PS_SLAVE_ADDRESS) / 2 + 1;
    }
}
