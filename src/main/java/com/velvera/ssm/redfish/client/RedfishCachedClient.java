/*
 * Wraps another RedfishClient and keeps each GET result per URI for the lifetime of this instance,
 * while PATCH, POST and DELETE go straight to the wrapped client. Both doGet overloads share one
 * map, so an entry stored by one overload is returned by the other. Writes do not clear the cache,
 * so a later GET of a modified URI returns the earlier result.
 */
package com.velvera.ssm.redfish.client;

import com.intel.podm.client.WebClientRequestException;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.common.utils.Casts;
import com.velvera.ssm.redfish.response.RedfishResponse;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.core.MediaType;

class RedfishCachedClient implements RedfishClient {
    private final RedfishClient innerClient;

    /**
     * Keyed by exact URI, and entries are never removed. A null result is cached too, because
     * lookups use containsKey.
     */
    private final Map<URI, Object> resourceCache = new HashMap<>();

    RedfishCachedClient(RedfishClient client) {
        innerClient = client;
    }

    @Override
    public ExternalServiceResource doGet(URI uri) throws WebClientRequestException {
        if (resourceCache.containsKey(uri)) {
            // This is a plain cast, so an entry stored by the typed overload that is not an
            // ExternalServiceResource raises ClassCastException here.
            return (ExternalServiceResource) resourceCache.get(uri);
        }

        ExternalServiceResource resource = innerClient.doGet(uri);
        resourceCache.put(uri, resource);
        return resource;
    }

    @Override
    public <T> T doGet(URI uri, Class<T> responseType) throws WebClientRequestException {
        if (resourceCache.containsKey(uri)) {
            return Casts.tryCast(resourceCache.get(uri), responseType);
        }
        // A failing inner call throws before put, so errors are not cached and the next call
        // retries.
        T resource = innerClient.doGet(uri, responseType);
        resourceCache.put(uri, resource);
        return resource;
    }

    @Override
    public <T> void doPatch(URI requestUri, T obj) throws WebClientRequestException {
        innerClient.doPatch(requestUri, obj);
    }

    @Override
    public <T, R> RedfishResponse<R> doPatch(URI requestUri, T obj, Class<R> responseType) throws WebClientRequestException {
        return innerClient.doPatch(requestUri, obj, responseType);
    }

    @Override
    public <T> URI doPost(URI requestUri) throws WebClientRequestException {
        return innerClient.doPost(requestUri);
    }

    @Override
    public <T> URI doPost(URI requestUri, T obj) throws WebClientRequestException {
        return innerClient.doPost(requestUri, obj);
    }

    @Override
    public <T> URI doPost(URI requestUri, T obj, MediaType mediaType) throws WebClientRequestException {
        return innerClient.doPost(requestUri, obj, mediaType);
    }

    @Override
    public <T, R> RedfishResponse<R> doPost(URI requestUri, T obj, MediaType mediaType, Class<R> responseType) throws WebClientRequestException {
        return innerClient.doPost(requestUri, obj, mediaType, responseType);
    }

    @Override
    public <T> void doDelete(URI requestUri) throws WebClientRequestException {
        innerClient.doDelete(requestUri);
    }
}
