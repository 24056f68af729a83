package com.velvera.ssm.httpclient;

import java.net.URI;

/**
 * What a request is: its HTTP method, the service root it belongs to and its target.
 */
public class RequestInfo {
    private final String httpMethod;
    private final URI baseUri;
    private final URI requestUri;

    private RequestInfo(String httpMethod, URI baseUri, URI requestUri) {
        this.httpMethod = httpMethod;
        this.baseUri = baseUri;
        this.requestUri = requestUri;
    }

    public static RequestInfo create(String httpMethod, URI baseUri, URI requestUri) {
        return new RequestInfo(httpMethod, baseUri, requestUri);
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public URI getBaseUri() {
        return baseUri;
    }

    public URI getRequestUri() {
        return requestUri;
    }

    @Override
    public String toString() {
        return httpMethod + " " + requestUri;
    }
}
