/*
 * Maps the Network sub-resource of a blade node, fetched by
 * BladeResourceController.getNodeNetwork, onto Ref fields that stay unassigned when their key is
 * missing. Top-level fields hold the node's identity, MAC address, host name and RMCP port. The
 * address and VLAN settings arrive as JSON arrays and are deserialized into the nested IPv4, IPv6
 * and VLAN classes. Several service keys contain spaces, so each field carries an explicit
 * @JsonProperty name rather than relying on the Java name.
 */
package com.velvera.ssm.redfish.cmm;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.common.types.Ref;

import java.util.List;

/**
 * Accepts "#NodeNetwork.NodeNetwork" plus versioned forms such as
 * "#NodeNetwork.v1_0_0.NodeNetwork" and "#NodeNetwork.1.0.0.NodeNetwork".
 */
@OdataTypes("#NodeNetwork(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)NodeNetwork")
public class NodeNetworkResource {
    @JsonProperty("Id")
    private Ref<String> id = Ref.unassigned();

    @JsonProperty("Name")
    private Ref<String> name = Ref.unassigned();

    @JsonProperty("Location")
    private Ref<String> location = Ref.unassigned();

    /**
     * Unlike the Ref fields, state has no default and is null when the key is absent.
     */
    @JsonProperty("State")
    private BladeState state;

    @JsonProperty("MAC Address")
    private Ref<String> macAddress = Ref.unassigned();

    @JsonProperty("Host Name")
    private Ref<String> hostName = Ref.unassigned();

    /**
     * Each array element becomes one IPv4 entry, and the list stays unassigned if the key is
     * missing.
     */
    @JsonProperty("IPv4Addresses")
    private Ref<List<IPv4>> ipv4Addresses = Ref.unassigned();

    @JsonProperty("IPv6")
    private Ref<List<IPv6>> ipv6 = Ref.unassigned();

    @JsonProperty("VLAN")
    private Ref<List<VLAN>> vlan = Ref.unassigned();

    @JsonProperty("RMCP Port")
    private Ref<String> rmcpPort = Ref.unassigned();

    public Ref<String> getId() {
        return id;
    }

    public Ref<String> getName() {
        return name;
    }

    public Ref<String> getLocation() {
        return location;
    }

    public BladeState getState() {
        return state;
    }

    public Ref<String> getMacAddress() {
        return macAddress;
    }

    public Ref<String> getHostName() {
        return hostName;
    }

    public Ref<List<IPv4>> getIpv4Addresses() {
        return ipv4Addresses;
    }

    public Ref<List<IPv6>> getIpv6() {
        return ipv6;
    }

    public Ref<List<VLAN>> getVlan() {
        return vlan;
    }

    public Ref<String> getRmcpPort() {
        return rmcpPort;
    }

    /**
     * One entry of the IPv4Addresses array; every value, including the LAN mode, is kept as an
     * unparsed string.
     */
    public static class IPv4 {
        @JsonProperty("LanMode")
        private Ref<String> lanMode = Ref.unassigned();

        @JsonProperty("IPAddress")
        private Ref<String> ipAddress = Ref.unassigned();

        @JsonProperty("SubnetMask")
        private Ref<String> subnetMask = Ref.unassigned();

        @JsonProperty("GateWay")
        private Ref<String> gateWay = Ref.unassigned();

        @JsonProperty("DNS Server")
        private Ref<String> dnsServer = Ref.unassigned();

        public Ref<String> getLanMode() {
            return lanMode;
        }

        public Ref<String> getIpAddress() {
            return ipAddress;
        }

        public Ref<String> getSubnetMask() {
            return subnetMask;
        }

        public Ref<String> getGateWay() {
            return gateWay;
        }

        public Ref<String> getDnsServer() {
            return dnsServer;
        }
    }

    public static class IPv6 {
        /**
         * IPv6 Addresses is held as one string, not a list, so several addresses stay in whatever
         * textual form the service sends.
         */
        @JsonProperty("IPv6 Addresses")
        private Ref<String> ipv6Addresses = Ref.unassigned();

        @JsonProperty("Auto Configuration")
        private Ref<String> autoConfiguration = Ref.unassigned();

        @JsonProperty("IPv6 Source")
        private Ref<String> ipv6Source = Ref.unassigned();

        @JsonProperty("IPv6 DNS Server")
        private Ref<String> ipv6DnsServer = Ref.unassigned();

        @JsonProperty("DUID")
        private Ref<String> duid = Ref.unassigned();

        public Ref<String> getIpv6Addresses() {
            return ipv6Addresses;
        }

        public Ref<String> getAutoConfiguration() {
            return autoConfiguration;
        }

        public Ref<String> getIpv6Source() {
            return ipv6Source;
        }

        public Ref<String> getIpv6DnsServer() {
            return ipv6DnsServer;
        }

        public Ref<String> getDuid() {
            return duid;
        }
    }

    /**
     * VLANEnable is typed Boolean, while VLANId is kept as a string.
     */
    public static class VLAN {
        @JsonProperty("VLANEnable")
        private Ref<Boolean> vlanEnable = Ref.unassigned();

        @JsonProperty("VLANId")
        private Ref<String> vlanId = Ref.unassigned();

        public Ref<Boolean> getVlanEnable() {
            return vlanEnable;
        }

        public Ref<String> getVlanId() {
            return vlanId;
        }
    }

}
