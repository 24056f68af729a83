/*
 * Exercises NMCommand over Redfish against the documents held by bmc. The first test reads
 * version, self-test result, capabilities and statistics. It then takes policy 1 of domain 0
 * through add, disable, re-enable, delete and clear, reading back after each step, so every write
 * must show in the next read. The second test edits documents in place: a version string passes
 * through unchanged, clearing fails once the Actions block is gone, and every call fails once the
 * system stops linking the node-manager document.
 */
package com.velvera.ssm.redfish.sensors;

import com.velvera.ssm.bmc.exception.UnsupportedBMCException;
import com.velvera.ssm.bmc.nm.NMCommand;
import com.velvera.ssm.ipmi.nm.NMCapabilitiesBean;
import com.velvera.ssm.ipmi.nm.NMStatisticsBean;
import com.velvera.ssm.ipmi.nm.NodeManagerPolicy;
import com.velvera.ssm.redfish.StandInBmcTestBase;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class NodeManagerTest extends StandInBmcTestBase {
    private static final String SYSTEM = "/redfish/v1/Systems/1";
    private static final String NM = "/redfish/v1/Systems/1/Oem/Supermicro/NodeManager";

    @Test
    void readsAndSetsPolicies() throws Exception {
        NMCommand command = command(NMCommand.class);
        assertEquals("5.0", command.getVersion());
        assertEquals("5.0", command.getFirmwareVersion());
        assertEquals("No error, all self tests passed", command.getSelfTestResult());
        NMCapabilitiesBean capabilities = command.getNMCapabilities();
        assertEquals(16, capabilities.getMaxConcurrenctSettings());
        assertEquals(1200, capabilities.getMaxPowerLimit());
        assertEquals(100, capabilities.getMinPowerLimit());
        assertEquals(3600, capabilities.getMaxStatReportingPeriod());
        NMStatisticsBean statistics = command.getNMStatistics();
        assertEquals(212, statistics.getCurrent());
        assertEquals(260, statistics.getMaximum());
        assertEquals(214, statistics.getAverage());

        NodeManagerPolicy policy = command.getNMPolicy(0, 1);
        assertTrue(policy.isEnabled());
        assertEquals(500, policy.getPowerLimit());
        assertEquals(6000, policy.getCorrectionTimeLimit());
        assertEquals(0, command.getDomainNumber(1));

        command.addPolicy(0, 1, 350, 6000, 10);
        assertEquals(350, command.getNMPolicy(0, 1).getPowerLimit());
        command.updatePolicy(0, 1, 400, 6000, 10, false);
        assertFalse(command.getNMPolicy(0, 1).isEnabled());
        command.updatePolicy(0, 1, 400, 6000, 10, true);
        assertEquals(400, command.getNMPolicy(0, 1).getPowerLimit());
        command.deletePolicy(0, 1);
        // The domain lookup for policy 1 gave 0 while the policy existed, and gives -1 once it is
        // deleted.
        assertEquals(-1, command.getDomainNumber(1));
        command.addPolicy(0, 1, 450, 6000, 10);
        command.clearPolicies();
        // After clearPolicies the policy still reads without error, but with power limit 0.
        assertEquals(0, command.getNMPolicy(0, 1).getPowerLimit());
    }

    @Test
    void bmcNodeManagerVersionAndMissingParts() throws Exception {
        bmc.putDocument(NM, bmc.getDocument(NM).replace("\"IntelNMVersion\":\"5.0\"", "\"IntelNMVersion\":\"BMC NM 1.0\""));
        NMCommand command = command(NMCommand.class);
        assertEquals("BMC NM 1.0", command.getVersion());

        // The pattern removes the Actions property up to the document's end, so it has to be the
        // last property, and then closes the object again.
        bmc.putDocument(NM, bmc.getDocument(NM).replaceFirst(",\"Actions\":\\{.*\\}\\}\\}$", "}"));
        assertThrows(UnsupportedBMCException.class, command::clearPolicies);

        bmc.putDocument(SYSTEM, bmc.getDocument(SYSTEM).replace("\"NodeManager\":{\"@odata.id\":\"" + NM + "\"}", "\"X\":1"));
        // This command object already read the version once, so it does not keep the link from
        // earlier calls.
        assertThrows(UnsupportedBMCException.class, command::getVersion);
    }
}
