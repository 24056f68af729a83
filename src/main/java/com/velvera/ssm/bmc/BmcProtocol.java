package com.velvera.ssm.bmc;

/**
 * The protocol used to talk to a BMC. {@link #AUTO} lets each command probe the BMC.
 */
public enum BmcProtocol {
    REDFISH,
    AUTO,
    RMCPPLUS,
    KCS;

    public static boolean isRedfishProtocol(BmcProtocol protocol) {
        return protocol == REDFISH;
    }

    public static boolean isIPMIProtocol(BmcProtocol protocol) {
        return protocol == RMCPPLUS || protocol == KCS;
    }
}
