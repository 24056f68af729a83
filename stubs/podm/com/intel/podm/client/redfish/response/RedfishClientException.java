/*
 * Stand-in for the PODM Redfish client's RedfishClientException, written from its callers in this module.
 */
package com.intel.podm.client.redfish.response;

import com.intel.podm.common.types.redfish.ExternalServiceError;

/**
 * A request failed: either the service answered with an error (getExternalServiceError() is then set and there is
 * no cause) or it could not be made (the cause tells why).
 */
public class RedfishClientException extends Exception {
    private static final long serialVersionUID = 1L;

    private final transient ExternalServiceError externalServiceError;

    public RedfishClientException(String message, ExternalServiceError externalServiceError) {
        super(message);
        this.externalServiceError = externalServiceError;
    }

    public RedfishClientException(Throwable cause) {
        super(cause);
        this.externalServiceError = null;
    }

    /**
     * @return the service's answer, or null when the request could not be made
     */
    public ExternalServiceError getExternalServiceError() {
        return externalServiceError;
    }
}
