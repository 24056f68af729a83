/*
 * Drives the Redfish SSDP, IP access control and RAKP commands against the `bmc` fixture and
 * checks their effect on the documents they write. Settings are written through one command and
 * read back either through the matching get command or with doc(), which parses the fixture's
 * current JSON on each call. The last test shows that a Manager whose Oem.Supermicro object is
 * empty makes each of these OEM commands throw UnsupportedCmdException.
 */
package com.velvera.ssm.redfish.network;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.velvera.ssm.bmc.exception.UnsupportedCmdException;
import com.velvera.ssm.bmc.network.GetSSDPSettingCommand;
import com.velvera.ssm.bmc.network.SSDPSetting;
import com.velvera.ssm.bmc.network.UpdateSSDPSettingCommand;
import com.velvera.ssm.bmc.oem.ConfigSmcRakpCommand;
import com.velvera.ssm.bmc.oem.ipaccesscontrol.EnableIpAccessControlCommand;
import com.velvera.ssm.bmc.oem.ipaccesscontrol.IpAccessControlData;
import com.velvera.ssm.bmc.oem.ipaccesscontrol.UpdateIpAccessControlCommand;
import com.velvera.ssm.redfish.StandInBmcTestBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class NetworkServicesTest extends StandInBmcTestBase {
    private static final String IPAC = "/redfish/v1/Managers/1/IPAccessControl";

    @Test
    void updatesTheSsdpSettingsAndReadsThemBack() throws Exception {
        SSDPSetting before = command(GetSSDPSettingCommand.class).getSSDPSetting();
        // Baseline from the fixture: enabled, port 1900, notify TTL 2, IPv6 scope Site.
        assertEquals(List.of(true, 1900, 2, "Site"),
                List.of(before.isProtocolEnabled(), before.getPort(), before.getNotifyTTL(), before.getNotifyIPv6Scope()));

        SSDPSetting setting = new SSDPSetting();
        setting.setProtocolEnabled(false);
        setting.setPort(1901);
        setting.setNotifyTTL(5);
        setting.setNotifyIPv6Scope("Organization");
        // All four fields change at once, so the read-back proves each one is written, not just
        // the flag.
        command(UpdateSSDPSettingCommand.class).updateSSDPSetting(setting);

        SSDPSetting after = command(GetSSDPSettingCommand.class).getSSDPSetting();
        assertEquals(List.of(false, 1901, 5, "Organization"),
                List.of(after.isProtocolEnabled(), after.getPort(), after.getNotifyTTL(), after.getNotifyIPv6Scope()));
    }

    @Test
    void enablesIpAccessControlAndReplacesItsRules() throws Exception {
        command(EnableIpAccessControlCommand.class).enableIpAccessControlSetting(true);
        // Enabling sets ServiceEnabled on the IPAccessControl resource.
        assertTrue(doc(IPAC).get("ServiceEnabled").asBoolean());

        UpdateIpAccessControlCommand update = command(UpdateIpAccessControlCommand.class);
        // Rules come back in the order given, formatted as address/prefix policy.
        update.updateIpAccessControlSetting(List.of(rule("10.0.0.0", 8, "Drop"), rule("172.16.5.7", 32, "Accept")));
        assertEquals(List.of("10.0.0.0/8 Drop", "172.16.5.7/32 Accept"), rules());

        // A second update replaces the whole rule set: the earlier /8 rule is gone rather than
        // kept alongside.
        update.updateIpAccessControlSetting(List.of(rule("172.16.5.7", 32, "Drop")));
        assertEquals(List.of("172.16.5.7/32 Drop"), rules());
    }

    @Test
    void switchesTheRakpMode() throws Exception {
        command(ConfigSmcRakpCommand.class).disable();
        // disable() and enable() write Disabled and Enabled into the Mode of the SMCRAKP resource.
        assertEquals("Disabled", doc("/redfish/v1/Managers/1/SMCRAKP").get("Mode").asText());

        command(ConfigSmcRakpCommand.class).enable();
        assertEquals("Enabled", doc("/redfish/v1/Managers/1/SMCRAKP").get("Mode").asText());
    }

    @Test
    void aManagerWithoutTheOemLinksIsUnsupported() throws Exception {
        // A Manager whose Supermicro OEM object is empty.
        bmc.putDocument("/redfish/v1/Managers/1", "{\"@odata.type\":\"#Manager.v1_0_0.Manager\",\"@odata.id\":\"/redfish/v1/Managers/1\","
                + "\"Oem\":{\"Supermicro\":{}}}");

        assertThrows(UnsupportedCmdException.class, () -> command(ConfigSmcRakpCommand.class).enable());
        assertThrows(UnsupportedCmdException.class,
                () -> command(EnableIpAccessControlCommand.class).enableIpAccessControlSetting(true));
        assertThrows(UnsupportedCmdException.class,
                () -> command(UpdateIpAccessControlCommand.class).updateIpAccessControlSetting(List.of(rule("10.0.0.1", 32, "Drop"))));
    }

    private static IpAccessControlData rule(String address, int prefixLength, String policy) {
        IpAccessControlData data = new IpAccessControlData();
        data.setAddress(address);
        data.setPrefixLength(prefixLength);
        data.setPolicy(policy);
        return data;
    }

    private List<String> rules() throws Exception {
        List<String> rules = new ArrayList<>();
        for (JsonNode member : doc(IPAC + "/FilterRules").get("Members")) {
            JsonNode rule = doc(member.get("@odata.id").asText());
            rules.add(rule.get("Address").asText() + "/" + rule.get("PrefixLength").asInt() + " " + rule.get("Policy").asText());
        }
        return rules;
    }

    private JsonNode doc(String path) throws Exception {
        return new ObjectMapper().readTree(bmc.getDocument(path));
    }
}
