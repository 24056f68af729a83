/*
 * Supplies one process-wide JAX-RS client for Redfish calls, built lazily on the first getClient
 * call and shared by every HttpClientProvider instance through a static field. initClient builds
 * it under a class lock with a second null check, so concurrent first callers create only one
 * client. Pool limits are read from static fields at build time, so setMaxConnectionPerRoute only
 * takes effect if it runs before the first getClient or after reset. reset closes the shared
 * client and restores the default limits, letting the next getClient build a fresh one.
 */
package com.velvera.ssm.redfish.client;

import com.fasterxml.jackson.databind.Module;
import com.intel.podm.client.SerializersProvider;
import com.velvera.ssm.httpclient.ClientBuilder;

import javax.ws.rs.client.Client;

import org.apache.http.HttpException;
import org.apache.http.HttpMessage;
import org.apache.http.impl.conn.DefaultHttpResponseParserFactory;
import org.apache.http.impl.conn.ManagedHttpClientConnectionFactory;
import org.apache.http.impl.entity.LaxContentLengthStrategy;
import org.apache.http.impl.entity.StrictContentLengthStrategy;
import org.apache.http.impl.io.DefaultHttpRequestWriterFactory;

public class HttpClientProvider {
    private static final int DEFAULT_MAX_CONNECTION = 200;
    private static final int DEFAULT_MAX_CONNECTION_PER_ROUTE = 2;
    private static int MAX_CONNECTION = DEFAULT_MAX_CONNECTION;
    private static int MAX_CONNECTION_PER_ROUTE = DEFAULT_MAX_CONNECTION_PER_ROUTE;

    /**
     * Volatile so that a thread taking the unlocked fast path in getClient sees a fully published
     * client.
     */
    private static volatile Client httpClient;

    public HttpClientProvider() {
    }

    public Client getClient() {
        if (httpClient != null) {
            return httpClient;
        }

        initClient();
        return httpClient;
    }

    private void initClient() {
        synchronized (HttpClientProvider.class) {
            // Checked again under the lock because another thread may have built the client
            // between the unlocked check and acquiring the lock.
            if (httpClient != null) {
                return;
            }

            httpClient = new ClientBuilder()
                    .withMaxConnection(MAX_CONNECTION)
                    .withMaxConnecPerRoute(MAX_CONNECTION_PER_ROUTE)
                    .withManagedConnectionFactory(initManagedHttpClientConnectionFactory())
                    .withModules(new Module[]{new SerializersProvider().getSerializersModule()})
                    .enableClearConnection()
                    .withRequestConfig(RedfishRequestConfig.DEFAULT)
                    .build();
        }
    }

    private ManagedHttpClientConnectionFactory initManagedHttpClientConnectionFactory() {
        LaxContentLengthStrategy customLaxContentLengthStrategy = new LaxContentLengthStrategy() {
            @Override
            public long determineLength(HttpMessage message) throws HttpException {
                long length = super.determineLength(message);
                return length;
            }
        };

        // Incoming responses are framed with the lax length strategy and outgoing requests with
        // the strict one.
        return new ManagedHttpClientConnectionFactory(
                DefaultHttpRequestWriterFactory.INSTANCE,
                DefaultHttpResponseParserFactory.INSTANCE,
                customLaxContentLengthStrategy,
                StrictContentLengthStrategy.INSTANCE);
    }

    public static void reset() {
        if (httpClient != null) {
            httpClient.close();
            httpClient = null;
        }

        MAX_CONNECTION = DEFAULT_MAX_CONNECTION;
        MAX_CONNECTION_PER_ROUTE = DEFAULT_MAX_CONNECTION_PER_ROUTE;
    }

    static void setMaxConnectionPerRoute(int num) {
        MAX_CONNECTION_PER_ROUTE = num;
    }
}
