/*
 * Transport protocols; REDFISH alone counts as Redfish, RMCPPLUS and KCS as IPMI, and AUTO as
 * neither.
 */
package com.velvera.ssm.bmc;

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
