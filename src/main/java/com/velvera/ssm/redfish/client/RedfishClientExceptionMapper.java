/*
 * Turns a JAX-RS ProcessingException raised during a Redfish call into a RedfishClientException. A
 * reply body with no handler becomes error info built from that body and the HTTP status. Socket
 * and protocol failures become connectivity errors, and anything else is wrapped as is.
 */
package com.velvera.ssm.redfish.client;

import com.google.common.base.Throwables;
import com.intel.podm.client.WebClientConnectionException;
import com.intel.podm.client.redfish.http.HttpRequest;
import com.intel.podm.client.redfish.response.RedfishClientException;
import com.intel.podm.common.types.redfish.ExternalServiceError;
import com.velvera.ssm.httpclient.NoMessageBodyHandlerException;
import com.velvera.ssm.redfish.response.ExternalServiceErrorFactory;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.Response;

import org.apache.http.ProtocolException;

class RedfishClientExceptionMapper {
    public static RedfishClientException map(ProcessingException e, HttpRequest httpRequest, Response response) {
        if (e instanceof NoMessageBodyHandlerException) {
            return mapNoMessageBodyHandlerException((NoMessageBodyHandlerException)e, httpRequest, response);
        } else {
            return mapGeneralProcessingException(e, httpRequest, response);
        }
    }

    private static RedfishClientException mapNoMessageBodyHandlerException(NoMessageBodyHandlerException e, HttpRequest httpRequest, Response response) {
        // The response must be non-null here, since its status feeds the error info.
        ExternalServiceError errorInfo = ExternalServiceErrorFactory.createExternalServiceError(httpRequest, e.getMessageBody(), response.getStatus());
        String message = String.format("Service replied with %s", e.getMessageBody());
        return new RedfishClientException(message, errorInfo);
    }

    private static RedfishClientException mapGeneralProcessingException(ProcessingException e, HttpRequest httpRequest, Response response) {
        // Only the innermost cause is checked, so a socket error nested under several wrappers
        // still counts as a connectivity failure.
        Throwable rootCauseEx = Throwables.getRootCause(e);

        if (isCausedBySocketException(rootCauseEx) || isCausedByInvalidHttpResponse(rootCauseEx)) {
            // The original exception, not the root cause, stays attached as the cause.
            return new RedfishClientException(new WebClientConnectionException("Connectivity exception occurred", httpRequest.getRequestUri(), e));
        }

        return new RedfishClientException(e);
    }

    private static boolean isCausedByInvalidHttpResponse(Throwable e) {
        return e instanceof ProtocolException;
    }

    private static boolean isCausedBySocketException(Throwable e) {
        // SocketTimeoutException derives from InterruptedIOException rather than SocketException,
        // so it needs its own check.
        return (e instanceof SocketException) || (e instanceof SocketTimeoutException);
    }
}
