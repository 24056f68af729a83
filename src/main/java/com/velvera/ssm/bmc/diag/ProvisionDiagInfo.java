/*
 * Wraps diagnostic bytes; the same array is stored and returned.
 */
package com.velvera.ssm.bmc.diag;

public class ProvisionDiagInfo {
    private final byte[] data;

    public ProvisionDiagInfo(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
