/*
 * String keys for the properties of a Redfish ethernet interface: gateway, IPv4 and IPv6 address
 * lists, address, MAC address and subnet mask.
 */
package com.velvera.ssm.redfish.ethernetinterface;

public class EthernetConst {
    public static final String GATEWAY = "Gateway";
    public static final String IPV4_ADDRESSES    = "IPv4Addresses";
    public static final String ADDRESS           = "Address";
    public static final String MAC_ADDRESS       = "MACAddress";
    public static final String SUBNET_MASK       = "SubnetMask";
    public static final String IPV6_ADDRESSES    = "IPv6Addresses";
}
