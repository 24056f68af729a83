/*
 * Checks that CMM-specific commands and Redfish resource controllers read enclosure identity,
 * blade and node topology, switch modules and NTP settings from a StandInBmc started with the
 * "cmm" profile, and that UID, LED and SEL actions act on it. The IPMI device property is set
 * before each test and cleared after it, so IPMI-side answers match the Redfish data. One test
 * overrides both by restarting the server as a plain BMC. Commands come from the base class's
 * command helper and controllers from RedfishResourceControllerProvider with a REDFISH config.
 * Several tests edit or remove server documents first to reach error and partial-data paths.
 */
package com.velvera.ssm.redfish.cmm;

import com.velvera.ipmi.IPMIInterface;
import com.velvera.ssm.bmc.BmcProtocol;
import com.velvera.ssm.bmc.chassis.BlinkUIDLEDCommand;
import com.velvera.ssm.bmc.cmm.GetCmmBoardPartNumberCommand;
import com.velvera.ssm.bmc.cmm.GetCmmProductNameCommand;
import com.velvera.ssm.bmc.cmm.blades.GetBladeTopologyCommand;
import com.velvera.ssm.bmc.cmm.blades.GetBladesInfoCommand;
import com.velvera.ssm.bmc.cmm.blades.SetBladeUIDCommand;
import com.velvera.ssm.bmc.cmm.blades.data.Blade;
import com.velvera.ssm.bmc.cmm.blades.data.BladeInfo;
import com.velvera.ssm.bmc.cmm.blades.data.CmmBladeState;
import com.velvera.ssm.bmc.cmm.blades.data.Node;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.UnsupportedBMCException;
import com.velvera.ssm.bmc.oem.BladeComputerSystemInfoModelCommand;
import com.velvera.ssm.bmc.oem.BladeComputerSystemInfoSerialNumberCommand;
import com.velvera.ssm.bmc.oem.GetNTPSettingCommand;
import com.velvera.ssm.bmc.oem.NTPSettingInfo;
import com.velvera.ssm.bmc.sel.ClearSELCommand;
import com.velvera.ssm.redfish.RedfishResourceControllerProvider;
import com.velvera.ssm.redfish.StandInBmcTestBase;
import com.velvera.ssm.redfish.chassis.RedfishCmmBlinkLEDCommand;
import com.velvera.ssm.redfish.chassis.cmmswitch.CmmSwitchResourceController;
import com.velvera.ssm.redfish.chassis.cmmswitch.CmmSwitchStatus;
import com.velvera.ssm.redfish.sel.RedfishCmmClearSELCommand;
import com.velvera.stubs.bmc.StandInBmc;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

/** Against the stand-in started as a CMM (cmm-mockup.json), which IPMI reports as a CMM too. */
class CmmEnclosureTest extends StandInBmcTestBase {
    /**
     * Root of the chassis document; its CMM and Blade sub-documents are edited below by appending
     * to it.
     */
    private static final String CHASSIS = "/redfish/v1/Chassis/1";

    /**
     * Names the device profile the base class starts, in the same form as the "bmc" profile passed
     * to StandInBmc.start in the plain-BMC test.
     */
    @Override
    protected String device() {
        return "cmm";
    }

    /**
     * Set before every test. The plain-BMC test shows the case this avoids: with the property
     * cleared, the CMM identity commands throw UnsupportedBMCException.
     */
    @BeforeEach
    void ipmiAnswersAsCmm() {
        System.setProperty(IPMIInterface.DEVICE_PROPERTY, "CMM");
    }

    /**
     * It is a JVM-wide system property, so it is cleared after each test so that later tests do
     * not also answer as a CMM.
     */
    @AfterEach
    void ipmiAnswersAsBmc() {
        System.clearProperty(IPMIInterface.DEVICE_PROPERTY);
    }

    @Test
    void cmmIdentity() throws Exception {
        assertEquals("MBM-CMM-FIO", command(GetCmmBoardPartNumberCommand.class).execute());
        assertEquals("SBE-820H2-630", command(GetCmmProductNameCommand.class).execute());
        assertEquals("SBE-820H2-630", command(BladeComputerSystemInfoModelCommand.class).getModel());
        assertEquals("MP0123456789", command(BladeComputerSystemInfoSerialNumberCommand.class).getSerialNumber());
    }

    @Test
    void plainBmcHasNoCmmIdentityNorBlades() throws Exception {
        // Clears the property inside the test and replaces the inherited bmc field with a server
        // on the plain "bmc" profile, so command() now talks to a non-CMM device.
        System.clearProperty(IPMIInterface.DEVICE_PROPERTY);
        bmc.stop();
        bmc = StandInBmc.start(0, "bmc");
        // Each identity read throws UnsupportedBMCException, but the blade list below comes back
        // empty instead of throwing.
        assertThrows(UnsupportedBMCException.class, () -> command(GetCmmBoardPartNumberCommand.class).execute());
        assertThrows(UnsupportedBMCException.class, () -> command(GetCmmProductNameCommand.class).execute());
        assertThrows(UnsupportedBMCException.class, () -> command(BladeComputerSystemInfoModelCommand.class).getModel());
        assertThrows(UnsupportedBMCException.class,
                () -> command(BladeComputerSystemInfoSerialNumberCommand.class).getSerialNumber());
        assertTrue(command(GetBladesInfoCommand.class).execute().isEmpty());
    }

    @Test
    void cmmWithoutMasterSummaryFails() throws Exception {
        // With MasterCMMSummary as an empty array, both reads raise BMCCommandRequestException
        // carrying their own fixed messages, which are pinned exactly.
        bmc.putDocument(CHASSIS + "/CMM", "{\"MasterCMMSummary\":[],\"MiddlePlane\":{\"ProductName\":\"\"}}");
        BMCCommandRequestException e = assertThrows(BMCCommandRequestException.class,
                () -> command(GetCmmBoardPartNumberCommand.class).execute());
        assertEquals("Failed to get CMM BoardPartNumber", e.getMessage());
        e = assertThrows(BMCCommandRequestException.class, () -> command(GetCmmProductNameCommand.class).execute());
        assertEquals("Failed to get CMM Product Name", e.getMessage());
    }

    @Test
    void bladesInfo() throws Exception {
        // Blades come back in id order 1, 2, 3, with blade 2 reported ABSENT.
        List<BladeInfo> blades = command(GetBladesInfoCommand.class).execute();
        assertEquals(List.of(1, 2, 3), blades.stream().map(BladeInfo::getId).collect(Collectors.toList()));
        assertEquals("Blade 2", blades.get(1).getName());
        assertEquals("A3", blades.get(2).getLocation());
        assertEquals(List.of(CmmBladeState.PRESENT, CmmBladeState.ABSENT, CmmBladeState.PRESENT),
                blades.stream().map(BladeInfo::getState).collect(Collectors.toList()));
    }

    @Test
    void bladeTopology() throws Exception {
        // With this one node document gone, blade 3 is expected to list a single node rather than
        // the whole command failing. Blade A1, left intact, keeps both nodes.
        bmc.removeDocument(CHASSIS + "/Blade/3/Node/2/Network");
        List<Blade> blades = command(GetBladeTopologyCommand.class).execute().getBlades();
        assertEquals(3, blades.size());
        Blade a1 = blades.get(0);
        assertEquals("A1", a1.getLocation());
        assertEquals("B12DPE-6", a1.getModel());
        assertEquals(CmmBladeState.PRESENT, a1.getState());
        assertEquals(List.of("A1-N1", "A1-N2"), a1.getNodes().stream().map(Node::getLocation).collect(Collectors.toList()));
        assertEquals("3c:ec:ef:00:12:22", a1.getNodes().get(1).getMac());
        assertEquals(List.of("10.0.0.22"), a1.getNodes().get(1).getIpv4Address());
        assertEquals(List.of("fe80::3eec:efff:fe00:1222/64"), a1.getNodes().get(1).getIpv6Address());
        // An absent blade reports an empty node list, not null.
        assertEquals(CmmBladeState.ABSENT, blades.get(1).getState());
        assertTrue(blades.get(1).getNodes().isEmpty());
        assertEquals(1, blades.get(2).getNodes().size());
    }

    @Test
    void setBladeUidOnEveryNode() throws Exception {
        // The arguments are the blade id and the UID state. Setting blade 1 on must light both of
        // its nodes and leave blade 3 off. getNodeStatus takes (blade, node).
        command(SetBladeUIDCommand.class).execute(1, true);
        // BladeResourceController, UID and NodeStatus are unqualified and resolve from this same
        // package.
        BladeResourceController controller = RedfishResourceControllerProvider.get()
                .provide(BladeResourceController.class, config(BmcProtocol.REDFISH));
        assertEquals(UID.ON, controller.getNodeStatus(1, 1).getUid());
        assertEquals(UID.ON, controller.getNodeStatus(1, 2).getUid());
        assertEquals(UID.OFF, controller.getNodeStatus(3, 1).getUid());
        command(SetBladeUIDCommand.class).execute(1, false);
        assertEquals(UID.OFF, controller.getNodeStatus(1, 2).getUid());
    }

    @Test
    void nodeStatus() throws Exception {
        // One node status joins location, presence, UID, the node's own BMC address, BIOS version
        // and AC-loss policy, all taken from the CMM profile.
        NodeStatus status = RedfishResourceControllerProvider.get()
                .provide(BladeResourceController.class, config(BmcProtocol.REDFISH)).getNodeStatus(1, 1);
        assertEquals("A1-N1", status.getLocation());
        assertEquals(CmmBladeState.PRESENT, status.getState());
        assertEquals(UID.OFF, status.getUid());
        assertEquals("10.0.0.31", status.getBmcIp());
        assertEquals("2.1", status.getBiosVer());
        assertEquals("Last State", status.getAcLostPolicy());
    }

    @Test
    void switchModules() throws Exception {
        // The profile holds exactly one switch module.
        List<CmmSwitchStatus> switches = RedfishResourceControllerProvider.get()
                .provide(CmmSwitchResourceController.class, config(BmcProtocol.REDFISH)).getSwitches();
        assertEquals(1, switches.size());
        CmmSwitchStatus sw = switches.get(0);
        assertEquals("Switch 1", sw.getName());
        assertEquals("A1", sw.getLocation());
        // State and health are Optionals; orElse(null) turns a missing value into a plain mismatch
        // instead of an exception.
        assertEquals("Enabled", sw.getState().orElse(null));
        assertEquals("OK", sw.getHealth().orElse(null));
        assertEquals("On", sw.getPowerStatus());
        assertEquals("1.0.8", sw.getFWVersion());
        assertEquals("10.0.0.41", sw.getIPAddr());
        assertEquals("3c:ec:ef:00:22:02", sw.getGaMgmt2MACAddress());
        assertEquals("SW0123456789", sw.getSerialNumber());
    }

    @Test
    void litUidLed() throws Exception {
        // On a CMM the provider returns the CMM-specific Redfish variant. enableLED stores
        // IndicatorLED "Lit" in the chassis document, which is checked as a substring of the
        // stored JSON.
        BlinkUIDLEDCommand blink = command(BlinkUIDLEDCommand.class);
        assertInstanceOf(RedfishCmmBlinkLEDCommand.class, blink);
        blink.enableLED();
        assertTrue(bmc.getDocument(CHASSIS).contains("\"IndicatorLED\":\"Lit\""));
    }

    @Test
    void clearSelWithLogServiceReset() throws Exception {
        // ClearSEL on a CMM resolves to the CMM Redfish variant. Afterwards the log's Entries
        // collection must have an empty Members array.
        ClearSELCommand clear = command(ClearSELCommand.class);
        assertInstanceOf(RedfishCmmClearSELCommand.class, clear);
        clear.clearSEL();
        assertTrue(bmc.getDocument("/redfish/v1/Systems/1/LogServices/Log1/Entries").contains("\"Members\":[]"));
    }

    @Test
    void ntpSettingFromTimeUpdateModeAndOffset() throws Exception {
        // Going by the test name, enable comes from the time update mode and the timezone "-05:30"
        // from the offset.
        NTPSettingInfo info = command(GetNTPSettingCommand.class).getNTPSetting();
        assertTrue(info.isEnable());
        assertTrue(info.isDaylightSaving());
        assertEquals("-05:30", info.getTimezone());
    }
}
