/*
 * Stand-in for the PODM Redfish client's WebClientRequestException, written from its callers in this module.
 */
package com.intel.podm.client;

import java.net.URI;

/**
 * A request to the service failed; the cause tells why. Unchecked: resource getters that follow links throw it
 * without declaring it.
 */
public class WebClientRequestException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public WebClientRequestException(String message, URI resourceUri, Throwable cause) {
        super(message + " (" + resourceUri + ")", cause);
    }
}
