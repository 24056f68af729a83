package com.velvera.ssm.redfish;

import com.velvera.ssm.bmc.chassis.GetGUIDCommand;
import com.velvera.ssm.bmc.ethernetinterface.GetMacCommand;
import com.velvera.ssm.bmc.global.GetRedfishVersionCommand;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class IdentityAndConnectivityTest extends StandInBmcTestBase {
    @Test
    void identity() throws Exception {
        assertNotNull(command(GetGUIDCommand.class).getGUID());
        assertNotNull(command(GetMacCommand.class).getMac());
        assertNotNull(command(GetRedfishVersionCommand.class).getRedfishVersion());
    }
}
