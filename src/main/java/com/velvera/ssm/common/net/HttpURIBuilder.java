package com.velvera.ssm.common.net;

import java.net.URI;

/**
 * Builds the https URI of a host: "10.0.0.5" gives https://10.0.0.5, "127.0.0.1:8443" gives
 * https://127.0.0.1:8443 and an IPv6 address is put in brackets.
 */
public class HttpURIBuilder {
    private String host;

    private HttpURIBuilder() {
    }

    public static HttpURIBuilder custom() {
        return new HttpURIBuilder();
    }

    /**
     * The host: a name or address, optionally followed by ":port".
     */
    public HttpURIBuilder withHost(String host) {
        this.host = host;
        return this;
    }

    public URI build() {
        return URI.create("https://" + NetUtils.escapeIpv6Address(host.trim()));
    }
}
