/*
 * Immutable pair of HTTP method and request URI, built through create; toString prints the method,
 * a space, then the URI, e.g. "GET /status".
 */
package com.velvera.ssm.httpclient;

import java.net.URI;

public class RequestInfo {
    private final String httpMethod;
    private final URI requestUri;

    private RequestInfo(String httpMethod, URI requestUri) {
        this.httpMethod = httpMethod;
        this.requestUri = requestUri;
    }

    public static RequestInfo create(String httpMethod, URI baseUri, URI requestUri) {
        return new RequestInfo(httpMethod, requestUri);
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public URI getRequestUri() {
        return requestUri;
    }

    @Override
    public String toString() {
        return httpMethod + " " + requestUri;
    }
}
