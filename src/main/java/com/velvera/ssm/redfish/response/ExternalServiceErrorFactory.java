package com.velvera.ssm.redfish.response;

import com.intel.podm.client.redfish.http.HttpRequest;
import com.intel.podm.client.redfish.http.HttpResponse;
import com.intel.podm.common.types.net.HttpStatusCode;
import com.intel.podm.common.types.redfish.ExternalServiceError;
import com.intel.podm.common.types.redfish.RedfishErrorResponse;

/**
 * Builds the ExternalServiceError carried by a RedfishClientException when the service answered with an error.
 */
public final class ExternalServiceErrorFactory {

    private ExternalServiceErrorFactory() {
    }

    /**
     * Error from a response whose body was read; the body is used when it is a Redfish error body.
     *
     * @param httpRequest  the failed request
     * @param httpResponse its response
     * @return the error, with an empty error body when the response had none
     */
    public static ExternalServiceError createExternalServiceError(HttpRequest httpRequest, HttpResponse httpResponse) {
        RedfishErrorResponse errorResponse = httpResponse.getEntity()
                .filter(RedfishErrorResponse.class::isInstance)
                .map(RedfishErrorResponse.class::cast)
                .orElse(null);
        return new ExternalServiceError(httpResponse.getStatusCode(), errorResponse);
    }

    /**
     * Error from a response whose body could not be read as a Redfish error body.
     *
     * @param httpRequest the failed request
     * @param messageBody the raw body of the response
     * @param httpStatus  the HTTP status of the response
     * @return the error, with an empty error body
     */
    public static ExternalServiceError createExternalServiceError(HttpRequest httpRequest, String messageBody,
                                                                  int httpStatus) {
        return new ExternalServiceError(HttpStatusCode.httpStatusCode(httpStatus), null);
    }
}
