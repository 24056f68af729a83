package com.velvera.ssm.ipmi.command.ethernetinterface;

/**
 * How an IPv6 address was assigned.
 */
public enum Ipv6AddressOriginEnum {
    STATIC("Static"),
    DHCPV6("DHCPv6"),
    LINK_LOCAL("LinkLocal"),
    SLAAC("SLAAC"),
    UNKNOWN("");

    private final String value;

    Ipv6AddressOriginEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The origin named by a Redfish AddressOrigin value (case-insensitive); UNKNOWN for "" or any other. */
    public static Ipv6AddressOriginEnum parseAddressOrigin(String origin) {
        for (Ipv6AddressOriginEnum item : values()) {
            if (item.value.equalsIgnoreCase(origin)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
