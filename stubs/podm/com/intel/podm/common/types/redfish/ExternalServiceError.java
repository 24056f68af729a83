/*
 * Stand-in for the PODM Redfish client's ExternalServiceError, written from its callers in this module.
 */
package com.intel.podm.common.types.redfish;

import com.intel.podm.common.types.net.HttpStatusCode;

import java.util.Collections;

/**
 * What the service answered to a failed request: its status and its Redfish error body.
 */
public final class ExternalServiceError {
    private static final RedfishErrorResponse NO_ERROR_BODY = () -> Collections::emptyList;

    private final Response response;
    private final RedfishErrorResponse redfishErrorResponse;

    /**
     * @param redfishErrorResponse the error body; null (no body or not a Redfish one) stands for an empty one
     */
    public ExternalServiceError(HttpStatusCode httpStatusCode, RedfishErrorResponse redfishErrorResponse) {
        this.response = new Response(httpStatusCode);
        this.redfishErrorResponse = redfishErrorResponse == null ? NO_ERROR_BODY : redfishErrorResponse;
    }

    public Response getResponse() {
        return response;
    }

    /**
     * @return the error body, never null
     */
    public RedfishErrorResponse getRedfishErrorResponse() {
        return redfishErrorResponse;
    }

    @Override
    public String toString() {
        return "ExternalServiceError{status=" + response.getHttpStatusCode() + ", error=" + redfishErrorResponse + "}";
    }

    public static final class Response {
        private final HttpStatusCode httpStatusCode;

        private Response(HttpStatusCode httpStatusCode) {
            this.httpStatusCode = httpStatusCode;
        }

        public HttpStatusCode getHttpStatusCode() {
            return httpStatusCode;
        }
    }
}
