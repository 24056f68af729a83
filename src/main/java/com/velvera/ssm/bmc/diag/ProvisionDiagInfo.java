package com.velvera.ssm.bmc.diag;

/**
 * The provisioning diagnostics a BMC keeps. They are served over IPMI only; the Redfish command passes them through.
 */
public class ProvisionDiagInfo {
    private final byte[] data;

    public ProvisionDiagInfo(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
