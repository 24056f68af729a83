/*
 * Turns a failed Redfish exchange into an ExternalServiceError that holds the HTTP status and,
 * where one can be had, a RedfishErrorResponse, otherwise null. One overload reuses an entity the
 * response already carries; the other parses a raw body and converts an int status through
 * HttpStatusCode.
 */
package com.velvera.ssm.redfish.response;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.intel.podm.client.redfish.http.HttpRequest;
import com.intel.podm.client.redfish.http.HttpResponse;
import com.intel.podm.client.redfish.response.RedfishErrorResponseImpl;
import com.intel.podm.common.types.net.HttpStatusCode;
import com.intel.podm.common.types.redfish.ExternalServiceError;
import com.intel.podm.common.types.redfish.RedfishErrorResponse;

import java.io.IOException;

public final class ExternalServiceErrorFactory {
    /**
     * Ignoring unknown properties lets an error body with extra fields still parse instead of
     * falling back to null.
     */
    private static final ObjectMapper ERROR_READER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private ExternalServiceErrorFactory() {
    }

    public static ExternalServiceError createExternalServiceError(HttpRequest httpRequest, HttpResponse httpResponse) {
        // The entity is used only when it is already a RedfishErrorResponse; an absent entity or
        // an entity of any other type leaves the error details null.
        RedfishErrorResponse errorResponse = httpResponse.getEntity()
                .filter(RedfishErrorResponse.class::isInstance)
                .map(RedfishErrorResponse.class::cast)
                .orElse(null);
        return new ExternalServiceError(httpResponse.getStatusCode(), errorResponse);
    }

    public static ExternalServiceError createExternalServiceError(HttpRequest httpRequest, String messageBody,
                                                                  int httpStatus) {
        RedfishErrorResponse errorResponse;
        try {
            errorResponse = ERROR_READER.readValue(messageBody, RedfishErrorResponseImpl.class);
        } catch (IOException e) {
            // A body that Jackson cannot read still yields an error that carries its status, only
            // without details.
            errorResponse = null;
        }
        return new ExternalServiceError(HttpStatusCode.httpStatusCode(httpStatus), errorResponse);
    }
}
