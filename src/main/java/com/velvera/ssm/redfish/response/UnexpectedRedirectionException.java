package com.velvera.ssm.redfish.response;

import java.net.URI;

/** Carries no cause, so that it is the root cause of the RedfishClientException wrapping it. */
public class UnexpectedRedirectionException extends Exception {

    private static final long serialVersionUID = 1L;

    private final URI expectedUri;
    private final URI redirectUri;

    UnexpectedRedirectionException(URI expectedUri, URI redirectUri) {
        super(String.format("Request to %s was redirected to %s", expectedUri, redirectUri));
        this.expectedUri = expectedUri;
        this.redirectUri = redirectUri;
    }

    public URI getExpectedUri() {
        return expectedUri;
    }

    public URI getRedirectUri() {
        return redirectUri;
    }
}
