package com.velvera.ssm.common.health;

public class PSIndexUtil {
    private static final int FIRST_PS_SLAVE_ADDRESS = 0x78;

    private PSIndexUtil() {
    }

    // PMBus 8-bit slave addresses: PS 1 at 0x78, each next PS two addresses further.
    public static int getPSIndex(byte slaveAddr) {
        return ((slaveAddr & 0xFF) - FIRST_PS_SLAVE_ADDRESS) / 2 + 1;
    }
}
