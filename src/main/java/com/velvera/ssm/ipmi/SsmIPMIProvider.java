/*
 * Shared entry point that builds a new SsmIPMI for each BMC config, converting it through
 * IpmiInterfaceConfigCreator; SsmIPMI's constructor is package-private, so code outside the
 * package goes through here.
 */
package com.velvera.ssm.ipmi;

import com.velvera.ssm.bmc.BmcInterfaceConfig;

public class SsmIPMIProvider {
    private static final SsmIPMIProvider INSTANCE = new SsmIPMIProvider();

    public static SsmIPMIProvider get() {
        return INSTANCE;
    }

    public SsmIPMI provide(BmcInterfaceConfig config) {
        return new SsmIPMI(IpmiInterfaceConfigCreator.create(config));
    }
}
