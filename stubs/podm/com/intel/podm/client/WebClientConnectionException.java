/*
 * Stand-in for the PODM Redfish client's WebClientConnectionException, written from its callers in this module.
 */
package com.intel.podm.client;

import java.net.URI;

/**
 * The service could not be reached or gave no valid HTTP answer.
 */
public class WebClientConnectionException extends WebClientRequestException {
    private static final long serialVersionUID = 1L;

    public WebClientConnectionException(String message, URI resourceUri, Throwable cause) {
        super(message, resourceUri, cause);
    }
}
