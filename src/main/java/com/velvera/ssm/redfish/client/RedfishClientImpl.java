/*
 * Adapts a RedfishHttpClient to both RedfishClient and WebClient by passing only the path of each
 * URI to the HTTP client, so scheme, host and query are dropped. Every request method catches
 * failures and rethrows them as WebClientRequestException carrying the requested URI. Several
 * WebClient methods and their RedfishClient counterparts share one body. Resources read through
 * get are handed this client and their path.
 */
package com.velvera.ssm.redfish.client;

import com.intel.podm.client.WebClient;
import com.intel.podm.client.WebClientRequestException;
import com.intel.podm.client.redfish.response.RedfishResponseBody;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.common.utils.Casts;
import com.velvera.ssm.redfish.response.RedfishResponse;

import java.net.URI;
import java.util.Optional;

import javax.ws.rs.core.MediaType;

public class RedfishClientImpl implements RedfishClient, WebClient {
    private final RedfishHttpClient redfishClient;

    public RedfishClientImpl(RedfishHttpClient redfishHttpClient) {
        this.redfishClient = redfishHttpClient;
    }

    RedfishHttpClient getRedfishHttpClient() {
        return redfishClient;
    }

    @Override
    public URI getBaseUri() {
        // Reports the HTTP client's service root, not any URI passed to the request methods.
        return redfishClient.getServiceRootUri();
    }

    @Override
    public <T> T doGet(URI uri, Class<T> responseType) throws WebClientRequestException {
        try {
            // Resource types go through get so the result gets this client and its URI attached.
            // Other types are read directly as the requested class.
            if (ExternalServiceResource.class.isAssignableFrom(responseType)) {
                return Casts.tryCast(get(uri), responseType);
            }

            RedfishResponse<T> response = redfishClient.get(uri.getPath(), responseType);
            // An empty entity makes get() throw, which the generic catch below wraps.
            return Casts.tryCast(response.getEntity().get(), responseType);
        } catch (WebClientRequestException e) {
            throw e;
        } catch (Exception e) {
            throw new WebClientRequestException("Error while getting resources from the external services.", uri, e);
        }
    }

    @Override
    public ExternalServiceResource doGet(URI uri) throws WebClientRequestException {
        return get(uri);
    }

    @Override
    public ExternalServiceResource get(URI uri) throws WebClientRequestException {
        try {
            RedfishResponse<RedfishResponseBody> response = redfishClient.get(uri.getPath());
            ExternalServiceResource resource = Casts.tryCast(response.getEntity().get(), ExternalServiceResource.class);
            resource.setWebClient(this);
            // Scheme, host and query are dropped, leaving a relative URI such as
            // /redfish/v1/Systems/1.
            resource.setUri(URI.create(uri.getPath()));
            return resource;
        } catch (Exception e) {
            throw new WebClientRequestException("Error while getting resource from the external service", uri, e);
        }
    }

    @Override
    public <T> URI doPost(URI requestUri, T obj) throws WebClientRequestException {
        return post(requestUri, obj);
    }

    @Override
    public <T> URI doPost(URI requestUri, T obj, MediaType mediaType) throws WebClientRequestException {
        try {
            RedfishResponse<String> response = redfishClient.post(requestUri.getPath(), obj, mediaType);
            // Returns the response's location, or null when it has none.
            return response.getLocation().orElse(null);
        } catch (Exception e) {
            throw new WebClientRequestException("Error while posting to the external service", requestUri, e);
        }
    }

    @Override
    public <T> URI post(URI requestUri, T obj) throws WebClientRequestException {
        try {
            RedfishResponse<String> response = redfishClient.post(requestUri.getPath(), obj);
            return response.getLocation().orElse(null);
        } catch (Exception e) {
            throw new WebClientRequestException("Error while posting to the external service", requestUri, e);
        }
    }

    @Override
    public <T, R> RedfishResponse<R> doPost(URI requestUri, T obj, MediaType mediaType, Class<R> responseType) throws WebClientRequestException {
        try {
            // Returns the full response with its typed entity, unlike the URI-returning POST
            // overloads.
            return redfishClient.post(requestUri.getPath(), obj, mediaType, responseType);
        } catch (Exception ex) {
            throw new WebClientRequestException("Error while posting to the external service", requestUri, ex);
        }
    }

    @Override
    public <T> void postNotMonitored(String requestUri, T obj) throws WebClientRequestException {
        // URI.create throws IllegalArgumentException on a malformed string, and that exception
        // escapes unwrapped.
        post(URI.create(requestUri), obj);
    }

    @Override
    public <T> Optional<ExternalServiceResource> patch(URI requestUri, T obj) throws WebClientRequestException {
        // Always throws an unchecked RuntimeException. PATCH requests go through the doPatch
        // overloads.
        throw new RuntimeException("not support");
    }

    @Override
    public <T> void doPatch(URI requestUri, T obj) throws WebClientRequestException {
        try {
            // Any response body is discarded, but failures still surface as exceptions.
            redfishClient.patch(requestUri.getPath(), obj);
        } catch (Exception e) {
            throw new WebClientRequestException("Error while patching to the external service", requestUri, e);
        }
    }

    @Override
    public <T, R> RedfishResponse<R> doPatch(URI requestUri, T obj, Class<R> responseType) throws WebClientRequestException {
        try {
            return redfishClient.patch(requestUri.getPath(), obj, responseType);
        } catch (Exception e) {
            throw new WebClientRequestException("Error while patching to the external service", requestUri, e);
        }
    }

    @Override
    public void delete(URI requestUri) throws WebClientRequestException {
        try {
            redfishClient.delete(requestUri.getPath());
        } catch (Exception e) {
            throw new WebClientRequestException("Error while deleting to the external service", requestUri, e);
        }
    }

    @Override
    public <T> void doDelete(URI requestUri) throws WebClientRequestException {
        delete(requestUri);
    }

    @Override
    public <T> URI doPost(URI requestUri) throws WebClientRequestException {
        // Sends a String body through the two-argument doPost, so it returns a location URI or
        // null like the other POSTs.
        return doPost(requestUri,  "");
    }
}
