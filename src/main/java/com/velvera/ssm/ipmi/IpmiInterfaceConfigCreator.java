/*
 * Copies the BMC's ip, id and password, in that order, into a new IPMIInterfaceConfig; nothing is
 * cached between calls.
 */
package com.velvera.ssm.ipmi;

import com.velvera.ipmi.IPMIInterfaceConfig;
import com.velvera.ssm.bmc.BmcInterfaceConfig;

public final class IpmiInterfaceConfigCreator {

    private IpmiInterfaceConfigCreator() {
    }

    public static IPMIInterfaceConfig create(BmcInterfaceConfig config) {
        return new IPMIInterfaceConfig(config.getIp(), config.getId(), config.getPasswd());
    }
}
