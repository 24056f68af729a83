/*
 * The origins an IPv6 address can have, each paired with the text it is matched by.
 */
package com.velvera.ssm.ipmi.command.ethernetinterface;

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

    /**
     * Matches case-insensitively in declaration order, so "slaac" and "Dhcpv6" both resolve; null
     * or any unmatched text returns UNKNOWN instead of throwing.
     */
    public static Ipv6AddressOriginEnum parseAddressOrigin(String origin) {
        for (Ipv6AddressOriginEnum item : values()) {
            if (item.value.equalsIgnoreCase(origin)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
