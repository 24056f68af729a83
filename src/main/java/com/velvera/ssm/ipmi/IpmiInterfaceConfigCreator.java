package com.velvera.ssm.ipmi;

import com.velvera.ipmi.IPMIInterfaceConfig;
import com.velvera.ssm.bmc.BmcInterfaceConfig;

/**
 * Builds the IPMI library's connection settings from SSM's BMC settings (no connection is made).
 */
public final class IpmiInterfaceConfigCreator {

    private IpmiInterfaceConfigCreator() {
    }

    public static IPMIInterfaceConfig create(BmcInterfaceConfig config) {
        return new IPMIInterfaceConfig(config.getIp(), config.getId(), config.getPasswd());
    }
}
