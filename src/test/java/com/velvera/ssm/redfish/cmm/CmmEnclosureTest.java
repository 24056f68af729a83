package com.velvera.ssm.redfish.cmm;

import com.velvera.ssm.bmc.BmcProtocol;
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
import com.velvera.ssm.redfish.RedfishResourceControllerProvider;
import com.velvera.ssm.redfish.StandInBmcTestBase;
import com.velvera.ssm.redfish.chassis.cmmswitch.CmmSwitchResourceController;
import com.velvera.ssm.redfish.chassis.cmmswitch.CmmSwitchStatus;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class CmmEnclosureTest extends StandInBmcTestBase {
    private static final String CHASSIS = "/redfish/v1/Chassis/1";

    /** Chassis/1 as a CMM serves it: the Blade link and the middle-plane fields. */
    private void makeCmm() {
        bmc.putDocument(CHASSIS, "{\"@odata.type\":\"#Chassis.v1_0_0.Chassis\",\"@odata.id\":\"" + CHASSIS + "\","
                + "\"Id\":\"1\",\"Name\":\"CMM\",\"ChassisType\":\"Enclosure\",\"IndicatorLED\":\"Off\","
                + "\"Blade\":{\"@odata.id\":\"" + CHASSIS + "/Blade\"},\"Oem\":{\"Supermicro\":{"
                + "\"MiddlePlaneProductName\":\"SBE-820H2-630\",\"MiddlePlaneProductSerialNumber\":\"MP0123456789\"}}}");
    }

    /** Three blade slots: A1 with two nodes, A2 empty, A3 with two nodes of which node 2 has no network document. */
    private void makeBlades() {
        putBlade(1, "Present", 2);
        putBlade(2, "Absent", 0);
        putBlade(3, "Present", 2);
        bmc.removeDocument(CHASSIS + "/Blade/3/Node/2/Network");
        StringBuilder members = new StringBuilder();
        for (int b = 1; b <= 3; b++) {
            members.append(b > 1 ? "," : "").append(String.format("{\"@odata.id\":\"%s/Blade/%d\",\"Name\":\"Blade %d\","
                    + "\"Location\":\"A%d\",\"State\":\"%s\"}", CHASSIS, b, b, b, b == 2 ? "Absent" : "Present"));
        }
        bmc.putDocument(CHASSIS + "/Blade", "{\"@odata.type\":\"#Blade.v1_0_0.Blade\",\"@odata.id\":\"" + CHASSIS
                + "/Blade\",\"Name\":\"Blade Collection\",\"Members\":[" + members + "]}");
    }

    private void putBlade(int b, String state, int nodes) {
        String blade = CHASSIS + "/Blade/" + b;
        bmc.putDocument(blade, String.format("{\"Id\":\"%d\",\"Name\":\"Blade %d\",\"Location\":\"A%d\",\"State\":\"%s\""
                + "%s}", b, b, b, state, nodes > 0 ? ",\"BoardModel\":\"B12DPE-" + b + "\"" : ""));
        StringBuilder members = new StringBuilder();
        for (int n = 1; n <= nodes; n++) {
            members.append(n > 1 ? "," : "").append("{\"@odata.id\":\"").append(blade).append("/Node/").append(n).append("\"}");
            bmc.putDocument(blade + "/Node/" + n + "/Network", String.format("{\"Id\":\"%d\",\"Location\":\"A%d-N%d\","
                    + "\"State\":\"Present\",\"MAC Address\":\"3c:ec:ef:00:0%d:0%d\",\"IPv4Addresses\":[{\"IPAddress\":"
                    + "\"10.0.%d.%d\"}],\"IPv6\":[{\"IPv6 Addresses\":\"fe80::%d:%d/64\"}]}", n, b, n, b, n, b, n, b, n));
            bmc.putDocument(blade + "/Node/" + n + "/Status", String.format("{\"@odata.type\":\"#NodeStatus.v1_0_0.NodeStatus\","
                    + "\"@odata.id\":\"%s/Node/%d/Status\",\"Id\":\"Status\",\"Name\":\"Node Status\",\"Location\":\"A%d-N%d\","
                    + "\"State\":\"Present\",\"UID\":\"Off\",\"BMCIP\":\"10.1.%d.%d\"}", blade, n, b, n, b, n));
        }
        bmc.putDocument(blade + "/Node", "{\"@odata.type\":\"#NodeCollection.NodeCollection\",\"@odata.id\":\"" + blade
                + "/Node\",\"Members\":[" + members + "]}");
    }

    @Test
    void cmmIdentity() throws Exception {
        makeCmm();
        assertEquals("MBM-CMM-FIO", command(GetCmmBoardPartNumberCommand.class).execute());
        assertEquals("SBE-820H2-630", command(GetCmmProductNameCommand.class).execute());
        assertEquals("SBE-820H2-630", command(BladeComputerSystemInfoModelCommand.class).getModel());
        assertEquals("MP0123456789", command(BladeComputerSystemInfoSerialNumberCommand.class).getSerialNumber());
    }

    @Test
    void plainBmcHasNoCmmIdentityNorBlades() throws Exception {
        bmc.removeDocument(CHASSIS + "/CMM");
        assertThrows(UnsupportedBMCException.class, () -> command(GetCmmBoardPartNumberCommand.class).execute());
        assertThrows(UnsupportedBMCException.class, () -> command(GetCmmProductNameCommand.class).execute());
        assertThrows(UnsupportedBMCException.class, () -> command(BladeComputerSystemInfoModelCommand.class).getModel());
        assertThrows(UnsupportedBMCException.class,
                () -> command(BladeComputerSystemInfoSerialNumberCommand.class).getSerialNumber());
        assertTrue(command(GetBladesInfoCommand.class).execute().isEmpty());
    }

    @Test
    void cmmWithoutMasterSummaryFails() throws Exception {
        makeCmm();
        bmc.putDocument(CHASSIS + "/CMM", "{\"MasterCMMSummary\":[],\"MiddlePlane\":{\"ProductName\":\"\"}}");
        BMCCommandRequestException e = assertThrows(BMCCommandRequestException.class,
                () -> command(GetCmmBoardPartNumberCommand.class).execute());
        assertEquals("Failed to get CMM BoardPartNumber", e.getMessage());
        e = assertThrows(BMCCommandRequestException.class, () -> command(GetCmmProductNameCommand.class).execute());
        assertEquals("Failed to get CMM Product Name", e.getMessage());
    }

    @Test
    void bladesInfo() throws Exception {
        makeCmm();
        makeBlades();
        List<BladeInfo> blades = command(GetBladesInfoCommand.class).execute();
        assertEquals(List.of(1, 2, 3), blades.stream().map(BladeInfo::getId).collect(Collectors.toList()));
        assertEquals("Blade 2", blades.get(1).getName());
        assertEquals("A3", blades.get(2).getLocation());
        assertEquals(List.of(CmmBladeState.PRESENT, CmmBladeState.ABSENT, CmmBladeState.PRESENT),
                blades.stream().map(BladeInfo::getState).collect(Collectors.toList()));
    }

    @Test
    void bladeTopology() throws Exception {
        makeCmm();
        makeBlades();
        List<Blade> blades = command(GetBladeTopologyCommand.class).execute().getBlades();
        assertEquals(3, blades.size());
        Blade a1 = blades.get(0);
        assertEquals("A1", a1.getLocation());
        assertEquals("B12DPE-1", a1.getModel());
        assertEquals(CmmBladeState.PRESENT, a1.getState());
        assertEquals(List.of("A1-N1", "A1-N2"), a1.getNodes().stream().map(Node::getLocation).collect(Collectors.toList()));
        assertEquals("3c:ec:ef:00:01:02", a1.getNodes().get(1).getMac());
        assertEquals(List.of("10.0.1.2"), a1.getNodes().get(1).getIpv4Address());
        assertEquals(List.of("fe80::1:2/64"), a1.getNodes().get(1).getIpv6Address());
        assertEquals(CmmBladeState.ABSENT, blades.get(1).getState());
        assertTrue(blades.get(1).getNodes().isEmpty());
        assertEquals(1, blades.get(2).getNodes().size());
    }

    @Test
    void setBladeUidOnEveryNode() throws Exception {
        makeCmm();
        makeBlades();
        command(SetBladeUIDCommand.class).execute(1, true);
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
        makeCmm();
        NodeStatus status = RedfishResourceControllerProvider.get()
                .provide(BladeResourceController.class, config(BmcProtocol.REDFISH)).getNodeStatus(1, 1);
        assertEquals("A1", status.getLocation());
        assertEquals(CmmBladeState.PRESENT, status.getState());
        assertEquals(UID.OFF, status.getUid());
        assertEquals("10.0.0.31", status.getBmcIp());
        assertEquals("2.1", status.getBiosVer());
        assertEquals("Last State", status.getAcLostPolicy());
    }

    @Test
    void switchModules() throws Exception {
        makeCmm();
        List<CmmSwitchStatus> switches = RedfishResourceControllerProvider.get()
                .provide(CmmSwitchResourceController.class, config(BmcProtocol.REDFISH)).getSwitches();
        assertEquals(1, switches.size());
        CmmSwitchStatus sw = switches.get(0);
        assertEquals("Switch 1", sw.getName());
        assertEquals("A1", sw.getLocation());
        assertEquals("Enabled", sw.getState().orElse(null));
        assertEquals("OK", sw.getHealth().orElse(null));
        assertEquals("On", sw.getPowerStatus());
        assertEquals("1.0.8", sw.getFWVersion());
        assertEquals("10.0.0.41", sw.getIPAddr());
        assertEquals("3c:ec:ef:00:22:02", sw.getGaMgmt2MACAddress());
        assertEquals("SW0123456789", sw.getSerialNumber());
    }
}
