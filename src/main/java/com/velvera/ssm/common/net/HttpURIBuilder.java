/*
 * Builds an https URI from a host, trimming it and bracketing IPv6 literals; build throws
 * NullPointerException if withHost was never called.
 */
package com.velvera.ssm.common.net;

import java.net.URI;

public class HttpURIBuilder {
    private String host;

    private HttpURIBuilder() {
    }

    public static HttpURIBuilder custom() {
        return new HttpURIBuilder();
    }

    public HttpURIBuilder withHost(String host) {
        this.host = host;
        return this;
    }

    public URI build() {
        return URI.create("https://" + NetUtils.escapeIpv6Address(host.trim()));
    }
}
