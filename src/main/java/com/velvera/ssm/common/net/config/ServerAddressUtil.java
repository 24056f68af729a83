/*
 * Returns this server's address: the ssm.server.address property whenever it is set, even if
 * empty, else the local host's IP address.
 */
package com.velvera.ssm.common.net.config;

import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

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
            // UnknownHostException is an IOException, so it can be wrapped as
            // UncheckedIOException.
            throw new UncheckedIOException(e);
        }
    }
}
