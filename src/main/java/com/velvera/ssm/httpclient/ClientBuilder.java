/*
 * Assembles a JAX-RS client on RESTEasy, backed by a pooled Apache HttpClient. Fluent setters
 * store pool limits, an optional connection factory, extra Jackson modules, idle-connection
 * eviction and request defaults. Each build call reads them all and makes a new pool, engine and
 * JSON mapper. HTTPS uses a TLS context that skips certificate checks together with a host name
 * verifier that accepts any name, and JSON goes through one ObjectMapper per client.
 */
package com.velvera.ssm.httpclient;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.Module;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.ws.rs.client.Client;
import javax.ws.rs.ext.ContextResolver;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.NoopHostnameVerifier;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.ManagedHttpClientConnectionFactory;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.jboss.resteasy.client.jaxrs.ResteasyClientBuilder;
import org.jboss.resteasy.client.jaxrs.engines.ApacheHttpClient43Engine;

/** Accepts any server certificate and host name, as BMCs ship self-signed certificates. */
public class ClientBuilder {
    private static final long IDLE_CONNECTION_SECONDS = 30;

    /**
     * Pool limits: up to 20 connections overall and 2 to any single route unless overridden.
     */
    private int maxConnection = 20;
    private int maxConnectionPerRoute = 2;
    private ManagedHttpClientConnectionFactory connectionFactory;
    private Module[] modules = new Module[0];
    private boolean clearConnection;
    private RequestConfig requestConfig;

    public ClientBuilder withMaxConnection(int maxConnection) {
        this.maxConnection = maxConnection;
        return this;
    }

    public ClientBuilder withMaxConnecPerRoute(int maxConnectionPerRoute) {
        this.maxConnectionPerRoute = maxConnectionPerRoute;
        return this;
    }

    public ClientBuilder withManagedConnectionFactory(ManagedHttpClientConnectionFactory connectionFactory) {
        this.connectionFactory = connectionFactory;
        return this;
    }

    public ClientBuilder withModules(Module... modules) {
        // Cloned, so later changes to the caller's array do not affect this builder.
        this.modules = modules.clone();
        return this;
    }

    public ClientBuilder enableClearConnection() {
        this.clearConnection = true;
        return this;
    }

    public ClientBuilder withRequestConfig(RequestConfig requestConfig) {
        this.requestConfig = requestConfig;
        return this;
    }

    public Client build() {
        // Plain http and https get separate socket factories; any other scheme has no factory in
        // this registry.
        Registry<ConnectionSocketFactory> socketFactories = RegistryBuilder.<ConnectionSocketFactory>create()
                .register("http", PlainConnectionSocketFactory.getSocketFactory())
                .register("https", new SSLConnectionSocketFactory(trustAllSslContext(), NoopHostnameVerifier.INSTANCE))
                .build();
        PoolingHttpClientConnectionManager connectionManager =
                new PoolingHttpClientConnectionManager(socketFactories, connectionFactory);
        connectionManager.setMaxTotal(maxConnection);
        connectionManager.setDefaultMaxPerRoute(maxConnectionPerRoute);

        HttpClientBuilder httpClientBuilder = HttpClients.custom()
                .setConnectionManager(connectionManager)
                .setDefaultRequestConfig(requestConfig);
        if (clearConnection) {
            // Only when enabled, this closes pooled connections that have expired or have sat idle
            // longer than 30 seconds.
            httpClientBuilder.evictExpiredConnections().evictIdleConnections(IDLE_CONNECTION_SECONDS, TimeUnit.SECONDS);
        }
        // The true flag lets the engine close the HttpClient, and with it the pool, when the
        // engine is closed.
        ApacheHttpClient43Engine engine = new ApacheHttpClient43Engine(httpClientBuilder.build(), true);

        // Unknown JSON properties are ignored rather than failing, JavaTimeModule handles
        // java.time types, and the caller's modules are registered last.
        ObjectMapper mapper = new ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .registerModule(new JavaTimeModule())
                .registerModules(modules);
        // The JSON provider built into RESTEasy takes its mapper from this resolver.
        ContextResolver<ObjectMapper> mapperResolver = new ContextResolver<ObjectMapper>() {
            @Override
            public ObjectMapper getContext(Class<?> type) {
                return mapper;
            }
        };

        return new ResteasyClientBuilder()
                .httpEngine(engine)
                .register(mapperResolver)
                .register(new NoMessageBodyHandlerInterceptor())
                .build();
    }

    private static SSLContext trustAllSslContext() {
        // The empty check methods accept every chain, and the empty issuer list names no
        // particular authority.
        TrustManager trustAll = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // No key managers are given, so no client certificate is offered; the null random
            // source leaves the default in place.
            context.init(null, new TrustManager[] {trustAll}, null);
            return context;
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // Any failure to get or initialise the context surfaces as an unchecked
            // IllegalStateException.
            throw new IllegalStateException("Cannot create the SSL context", e);
        }
    }
}
