/*
 * Checks how the Redfish commands and EthernetInterfaceResourceController read network settings
 * from the `bmc` fixture's EthernetInterface documents. The BMC's own LAN values come from
 * Managers/1/EthernetInterfaces/1, which each test overwrites with a hand-built document before
 * reading. Host adapters come from the Systems/1 interfaces. The tests pin down the full mapping
 * and how missing properties are handled: an absent IPv4 list makes the IPv4 commands unsupported,
 * while absent adapter fields become empty values.
 */
package com.velvera.ssm.redfish.network;

import com.intel.podm.common.types.Health;
import com.intel.podm.common.types.State;
import com.velvera.ssm.bmc.BmcProtocol;
import com.velvera.ssm.bmc.ethernetinterface.GetGatewayIpCommand;
import com.velvera.ssm.bmc.ethernetinterface.GetIpCommand;
import com.velvera.ssm.bmc.ethernetinterface.GetIpv6Command;
import com.velvera.ssm.bmc.ethernetinterface.GetLanConfCommand;
import com.velvera.ssm.bmc.ethernetinterface.GetMaskCommand;
import com.velvera.ssm.bmc.exception.UnsupportedCmdException;
import com.velvera.ssm.ipmi.Ipv6Data;
import com.velvera.ssm.ipmi.LanConfiguration;
import com.velvera.ssm.ipmi.command.ethernetinterface.Ipv6AddressOriginEnum;
import com.velvera.ssm.redfish.RedfishResourceControllerProvider;
import com.velvera.ssm.redfish.StandInBmcTestBase;
import com.velvera.ssm.redfish.ethernetinterface.EthernetInterfaceResourceController;
import com.velvera.ssm.redfish.ethernetinterface.NetworkAdapter;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class LanConfigurationTest extends StandInBmcTestBase {
    private static final String BMC_NIC = "/redfish/v1/Managers/1/EthernetInterfaces/1";

    @Test
    void readsTheBmcLanSettingsFromItsFirstInterface() throws Exception {
        // Only one IPv4 entry exists, so the single-value commands and GetLanConf all take their
        // values from it; MACAddress feeds getMac.
        bmc.putDocument(BMC_NIC, "{\"@odata.type\":\"#EthernetInterface.v1_4_0.EthernetInterface\",\"@odata.id\":\"" + BMC_NIC
                + "\",\"MACAddress\":\"0c:c4:7a:01:02:03\",\"IPv4Addresses\":[{\"Address\":\"10.1.2.3\",\"SubnetMask\":\"255.255.0.0\","
                + "\"Gateway\":\"10.1.0.254\"}],\"IPv6Addresses\":[{\"Address\":\"fe80::ec4:7aff:fe01:203\",\"PrefixLength\":64,"
                + "\"AddressOrigin\":\"LinkLocal\",\"AddressState\":\"Preferred\"},{\"Address\":\"2001:db8::5\",\"PrefixLength\":48,"
                + "\"AddressOrigin\":\"DHCPv6\",\"AddressState\":\"Tentative\"}]}");

        assertEquals("10.1.2.3", command(GetIpCommand.class).getIp());
        assertEquals("255.255.0.0", command(GetMaskCommand.class).getMask());
        assertEquals("10.1.0.254", command(GetGatewayIpCommand.class).getGatewayIp());
        LanConfiguration lan = command(GetLanConfCommand.class).getLanConf();
        // GetLanConf gathers the same three IPv4 values plus the MAC into one object, in the order
        // IP, mask, gateway, MAC.
        assertEquals(List.of("10.1.2.3", "255.255.0.0", "10.1.0.254", "0c:c4:7a:01:02:03"),
                List.of(lan.getIP(), lan.getMask(), lan.getGatewayIP(), lan.getMac()));

        // Both IPv6 entries are kept in document order, whether Preferred or Tentative.
        List<Ipv6Data> ipv6s = command(GetIpv6Command.class).getIpv6s();
        assertEquals(2, ipv6s.size());
        Ipv6Data second = ipv6s.get(1);
        assertEquals("2001:db8::5", second.getAddress());
        assertEquals(48, second.getPrefixLength());
        // The origin string DHCPv6 maps to the DHCPV6 enum. getAddressType returns the origin
        // string as written, as the LinkLocal entry also shows.
        assertEquals(Ipv6AddressOriginEnum.DHCPV6, second.getAddressOrigin());
        assertEquals("Tentative", second.getAddressState());
        assertEquals("DHCPv6", second.getAddressType());
        assertEquals("LinkLocal", ipv6s.get(0).getAddressType());
    }

    @Test
    void anInterfaceWithoutIpv4AddressesIsUnsupported() throws Exception {
        // A document with only a MAC and no IPv4Addresses array.
        bmc.putDocument(BMC_NIC, "{\"@odata.type\":\"#EthernetInterface.v1_4_0.EthernetInterface\",\"@odata.id\":\"" + BMC_NIC
                + "\",\"MACAddress\":\"0c:c4:7a:01:02:03\"}");

        // Each IPv4 read reports UnsupportedCmdException rather than returning null or an empty
        // value.
        assertThrows(UnsupportedCmdException.class, () -> command(GetIpCommand.class).getIp());
        assertThrows(UnsupportedCmdException.class, () -> command(GetMaskCommand.class).getMask());
        assertThrows(UnsupportedCmdException.class, () -> command(GetGatewayIpCommand.class).getGatewayIp());
        assertThrows(UnsupportedCmdException.class, () -> command(GetLanConfCommand.class).getLanConf());
    }

    @Test
    void listsTheHostNetworkAdapters() throws Exception {
        // Interface 2 has only a name and a description, to show how the controller fills in the
        // missing fields.
        bmc.putDocument("/redfish/v1/Systems/1/EthernetInterfaces/2", "{\"@odata.type\":\"#EthernetInterface.v1_4_0.EthernetInterface\","
                + "\"@odata.id\":\"/redfish/v1/Systems/1/EthernetInterfaces/2\",\"Name\":\"EthernetInterface 2\",\"Description\":\"AOC LAN\"}");
        // The controller is provided for the Redfish protocol directly rather than through
        // command(...).
        EthernetInterfaceResourceController controller = RedfishResourceControllerProvider.get()
                .provide(EthernetInterfaceResourceController.class, config(BmcProtocol.REDFISH));

        List<NetworkAdapter> adapters = controller.getNetworkAdapters();

        // Interface 1 comes from the fixture as it stands and interface 2 from the document above,
        // in that order.
        assertEquals(2, adapters.size());
        NetworkAdapter first = adapters.get(0);
        assertEquals(List.of("/redfish/v1/Systems/1/EthernetInterfaces/1", "EthernetInterface 1", "Onboard LAN 1", "3c:ec:ef:12:34:60",
                        "192.168.10.21", "255.255.255.0", "192.168.10.1", "10 Gbps"),
                List.of(first.getOid(), first.getName(), first.getDescription(), first.getMacAddress(),
                        first.getIpV4Address(), first.getIpSubnet(), first.getDefaultIpGateway(), first.getSpeed()));
        assertEquals(List.of("fe80::3eec:efff:fe12:3460"), first.getIpV6Addresses());
        assertEquals(State.ENABLED, first.getState());
        assertEquals(Health.OK, first.getHealth());
        NetworkAdapter bare = adapters.get(1);
        // Missing string properties become empty strings, not null.
        assertEquals(List.of("AOC LAN", "", "", "", "", ""), List.of(bare.getDescription(), bare.getMacAddress(),
                bare.getIpV4Address(), bare.getIpSubnet(), bare.getDefaultIpGateway(), bare.getSpeed()));
        // Missing IPv6 addresses give an empty list, while a missing state stays null.
        assertEquals(List.of(), bare.getIpV6Addresses());
        assertNull(bare.getState());
    }
}
