package com.velvera.ssm.redfish.response;

import com.intel.podm.client.redfish.http.HttpRequest;
import com.intel.podm.client.redfish.http.HttpResponse;
import com.intel.podm.common.types.net.HttpStatusCode;
import com.intel.podm.common.types.redfish.ExternalServiceError;
import com.intel.podm.common.types.redfish.RedfishErrorResponse;

public final class ExternalServiceErrorFactory {

    private ExternalServiceErrorFactory() {
    }

    public static ExternalServiceError createExternalServiceError(HttpRequest httpRequest, HttpResponse httpResponse) {
        RedfishErrorResponse errorResponse = httpResponse.getEntity()
                .filter(RedfishErrorResponse.class::isInstance)
                .map(RedfishErrorResponse.class::cast)
                .orElse(null);
        return new ExternalServiceError(httpResponse.getStatusCode(), errorResponse);
    }

    public static ExternalServiceError createExternalServiceError(HttpRequest httpRequest, String messageBody,
                                                                  int httpStatus) {
        return new ExternalServiceError(HttpStatusCode.httpStatusCode(httpStatus), null);
    }
}
