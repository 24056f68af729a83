package com.velvera.ssm.common.net;

public class NetUtils {

    private NetUtils() {
    }

    /**
     * More than one colon marks IPv6 and gets brackets. Null, already-bracketed, colon-free or
     * single-colon text such as host:port stays unchanged.
     */
    public static String escapeIpv6Address(String address) {
        if (address == null || address.startsWith("[") || address.indexOf(':') == address.lastIndexOf(':')) {
            return address;
        }
        return "[" + address + "]";
    }
}
