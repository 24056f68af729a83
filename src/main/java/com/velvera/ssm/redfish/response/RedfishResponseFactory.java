package com.velvera.ssm.redfish.response;

import com.intel.podm.client.redfish.http.HttpRequest;
import com.intel.podm.client.redfish.http.HttpResponse;
import com.intel.podm.client.redfish.response.RedfishClientException;
import com.intel.podm.common.utils.Contracts;

import java.net.URI;

import org.apache.commons.lang3.NotImplementedException;

/**
 * The class responsible for processing HTTP responses from the Resource resources.
 */
public final class RedfishResponseFactory {

    private RedfishResponseFactory() {
    }

    /**
     * Create Redfish response from HTTP response using information from the request.
     *
     * @param httpResponse HTTP response from RedfishServiceIOUtils
     * @param httpRequest  HTTP request corresponding to the response
     * @param responseType Type of the expected response, null if it is not expected
     * @param <T>          Type of the expected response
     * @return Filled RedfishResponse
     * @throws RedfishClientException When error response is received from the service or service redirected to other URI
     */
    public static <T> RedfishResponse<T> redfishResponseFromHttpResponse(
        HttpResponse httpResponse,
        HttpRequest httpRequest,
        Class<T> responseType)
        throws RedfishClientException {
        Contracts.requiresNonNull(httpResponse, "httpResponse");
        if (httpResponse.getStatusCode().isSuccessful()) {
            return new RedfishResponseImpl<>(httpResponse);
        } else if (httpResponse.getStatusCode().isError()) {
            throw new RedfishClientException(
                String.format(RedfishResponseConsts.REPLY_INFO_FORMRAT, httpResponse),
                ExternalServiceErrorFactory.createExternalServiceError(httpRequest, httpResponse));
        } else if (httpResponse.getStatusCode().isRedirection()) {
            throw new RedfishClientException(new UnexpectedRedirectionException(
                httpRequest.getRequestUri(),
                httpResponse.getLocation().orElse(null)));
        } else {
            throw new NotImplementedException(
                    String.format(RedfishResponseConsts.STATUS_NOT_SUPPORT_INFO_FORMAT, httpResponse.getStatusCode()));
        }
    }

    /**
     * Overload of #redfishResponseFromHttpResponse(HttpResponse, HttpRequest, Class). Response type of
     * The expected response will be null as it is not given.
     *
     * @param httpResponse HTTP response from RedfishServiceIOUtils
     * @param httpRequest  HTTP request corresponding to the response
     * @return Filled RedfishResponse
     * @throws RedfishClientException When error response is received from the service or service redirected to other URI
     */
    public static <T> RedfishResponse<T> redfishResponseFromHttpResponse(
        HttpResponse httpResponse,
        HttpRequest httpRequest)
        throws RedfishClientException {
        Contracts.requiresNonNull(httpResponse, "httpResponse");
        return redfishResponseFromHttpResponse(httpResponse, httpRequest, null);
    }
}
