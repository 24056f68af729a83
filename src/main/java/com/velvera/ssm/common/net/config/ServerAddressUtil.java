package com.velvera.ssm.common.net.config;

/**
 * The address at which a BMC reaches this SSM server: system property "ssm.server.address", else 127.0.0.1.
 */
public class ServerAddressUtil {
    private static final String ADDRESS_PROPERTY = "ssm.server.address";
    private static final String DEFAULT_ADDRESS = "127.0.0.1";

    private ServerAddressUtil() {
    }

    public static String fetchAddress() {
        return System.getProperty(ADDRESS_PROPERTY, DEFAULT_ADDRESS);
    }
}
