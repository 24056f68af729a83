/*
 * Assembles a RedfishClient for one base URI by creating a RedfishHttpClient from the shared HTTP
 * client provider and stacking optional wrappers on it. The outer class holds only the provider.
 * newInstance starts a per-URI Builder whose fluent setters record BMC login, retry and cache
 * choices, and build combines them.
 */
package com.velvera.ssm.redfish.client;

import com.velvera.ssm.common.Features;
import com.velvera.ssm.redfish.HttpLoggerFeature;

import java.net.URI;

import javax.ws.rs.client.Client;

public class RedfishClientBuilder {
    private HttpClientProvider httpClientProvider;

    public RedfishClientBuilder(HttpClientProvider httpClientProvider) {
        this.httpClientProvider = httpClientProvider;
    }

    public Builder newInstance(URI baseUri) {
        return new Builder(baseUri);
    }

    public class Builder {
        private URI baseUri;

        Builder(URI baseUri) {
            this.baseUri = baseUri;
        }

        /**
         * These fixed defaults apply when withBmcId or withBmcPasswd is never called.
         */
        private String bmcId = "ADMIN";
        private String bmcPasswd = "ADMIN";
        private boolean retryable = false;
        private boolean cacheable = false;

        public Builder retryable() {
            this.retryable = true;
            return this;
        }

        public Builder cacheable(boolean cacheable) {
            this.cacheable = cacheable;
            return this;
        }

        public Builder withBmcId(String id) {
            this.bmcId = id;
            return this;
        }

        public Builder withBmcPasswd(String passwd) {
            this.bmcPasswd = passwd;
            return this;
        }

        /**
         * Each call asks the provider for a client and returns a fresh chain. Wrappers go on in
         * the order retry, logging, cache, so the cache is outermost and retries run beneath the
         * logging layer.
         */
        public RedfishClient build() {
            Client client = httpClientProvider.getClient();
            RedfishHttpClient redfishHttpClient = new RedfishHttpClient(baseUri, bmcId, bmcPasswd, client);
            RedfishClient redfishClient = new RedfishClientImpl(redfishHttpClient);

            if (retryable) {
                redfishClient = new RedfishClientWithRetrying(redfishClient).setBaseUri(baseUri);
            }
            if (Features.isEnabled(HttpLoggerFeature.HTTP_LOGGER_ENABLE)) {
                redfishClient = new RedfishLoggerClient(redfishClient);
            }
            if (cacheable) {
                redfishClient = new RedfishCachedClient(redfishClient);
            }
            return redfishClient;
        }
    }
}
