package com.velvera.ssm.common.net;

public class NetUtils {

    private NetUtils() {
    }

    /**
     * Puts an IPv6 address (two or more ':') in brackets for use in a URL; anything else is returned unchanged.
     */
    public static String escapeIpv6Address(String address) {
        if (address == null || address.startsWith("[") || address.indexOf(':') == address.lastIndexOf(':')) {
            return address;
        }
        return "[" + address + "]";
    }
}
