/*
 * Builds the Apache HttpClient request timeouts for Redfish calls, in milliseconds, taking each
 * from a system property or its built-in default, and keeps the result as the shared DEFAULT.
 */
package com.velvera.ssm.redfish.client;

import org.apache.http.client.config.RequestConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RedfishRequestConfig extends RequestConfig {

    /**
     * Must stay declared above DEFAULT: static fields initialise in order, and initDefault logs
     * through this logger.
     */
    private static Logger logger = LoggerFactory.getLogger(RedfishRequestConfig.class);

    public static RequestConfig DEFAULT = initDefault();

    static final int DEFAULT_SOCKET_TIMEOUT = 30000;
    static final int DEFAULT_CONNECT_TIMEOUT = 5000;
    static final int DEFAULT_CONNECTION_REQUEST_TIMEOUT = 120000;



    static final String KEY_CONNECTION_REQUEST_TIMEOUT =
            "redfish.request.connectionRequestTimeout";

    static final String KEY_CONNECT_TIMEOUT =
            "redfish.request.connectTimeout";

    static final String KEY_SOCKET_TIMEOUT =
            "redfish.request.socketTimeout";


    private static RequestConfig initDefault() {

        int connectionRequestTimeout = getProp(KEY_CONNECTION_REQUEST_TIMEOUT, DEFAULT_CONNECTION_REQUEST_TIMEOUT);
        int connectTimeout = getProp(KEY_CONNECT_TIMEOUT, DEFAULT_CONNECT_TIMEOUT);
        int socketTimeout = getProp(KEY_SOCKET_TIMEOUT, DEFAULT_SOCKET_TIMEOUT);

        logger.debug("redfish.request.config, "
                        + "connectionRequestTimeout={}, connectTimeout={}, socketTimeout={}",
                connectionRequestTimeout, connectTimeout, socketTimeout);

        return RequestConfig.custom()
                .setConnectionRequestTimeout(connectionRequestTimeout)
                .setSocketTimeout(socketTimeout)
                .setConnectTimeout(connectTimeout)
                .build();
    }


    private static int getProp(String key, int defaultVal) {
        String value = System.getProperty(key);
        if(value == null) {
            return defaultVal;
        } else {
            // A non-numeric property throws NumberFormatException, which during static
            // initialisation surfaces as ExceptionInInitializerError.
            return Integer.parseInt(value);
        }
    }

    /**
     * Re-reads the properties; code already holding the previous DEFAULT object keeps the old
     * timeouts.
     */
    static void resetDefault() {
        DEFAULT = initDefault();
    }
}
