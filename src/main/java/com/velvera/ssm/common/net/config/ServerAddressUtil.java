package com.velvera.ssm.common.net.config;

import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The address at which a BMC reaches this SSM server: system property "ssm.server.address", else this host's address.
 */
public class ServerAddressUtil {
    private static final String ADDRESS_PROPERTY = "ssm.server.address";

    private ServerAddressUtil() {
    }

    public static String fetchAddress() {
        String address = System.getProperty(ADDRESS_PROPERTY);
        if (address != null) {
            return address;
        }
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            throw new UncheckedIOException(e);
        }
    }
}
