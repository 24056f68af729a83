/*
 * Decorates another RedfishClient so that every request runs through RetryInvoker.retry. Each
 * method wraps the inner call in a lambda and pairs it with a RequestInfo naming the HTTP method,
 * the base URI and the request URI. It then returns whatever retry returns. No request state is
 * kept between calls, and only the base URI is shared by all of them.
 */
package com.velvera.ssm.redfish.client;

import com.intel.podm.client.WebClientRequestException;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.common.types.net.HttpMethod;
import com.intel.podm.common.utils.Contracts;
import com.velvera.ssm.httpclient.RequestInfo;
import com.velvera.ssm.redfish.response.RedfishResponse;

import java.net.URI;

import javax.ws.rs.core.MediaType;

class RedfishClientWithRetrying implements RedfishClient {
    private final RedfishClient innerClient;
    /**
     * Stays null until setBaseUri is called. The builder sets it right after construction, and
     * every RequestInfo created here reads it.
     */
    private URI baseUri;

    RedfishClientWithRetrying(RedfishClient client) {
        Contracts.requiresNonNull(client, "client");
        this.innerClient = client;
    }

    /**
     * Returns this so the call can be chained onto the constructor, as the builder does.
     */
    public RedfishClientWithRetrying setBaseUri(URI uri) {
        this.baseUri = uri;
        return this;
    }

    @Override
    public ExternalServiceResource doGet(URI requestUri) throws WebClientRequestException {
        // requestUri is passed to the inner client as given. The base URI only enters the
        // RequestInfo, not the request itself.
        return RetryInvoker.retry(() -> innerClient.doGet(requestUri), RequestInfo.create(HttpMethod.GET.toString(), baseUri, requestUri));
    }

    @Override
    public <T> T doGet(URI requestUri, Class<T> responseType) throws WebClientRequestException {
        return RetryInvoker.retry(() -> innerClient.doGet(requestUri, responseType), RequestInfo.create(HttpMethod.GET.toString(), baseUri, requestUri));
    }

    @Override
    public <T> void doPatch(URI requestUri, T obj) throws WebClientRequestException {
        // For void calls, the result of retry is ignored.
        RetryInvoker.retry(() -> innerClient.doPatch(requestUri, obj), RequestInfo.create(HttpMethod.PATCH.toString(), baseUri, requestUri));
    }

    @Override
    public <T, R> RedfishResponse<R> doPatch(URI requestUri, T obj, Class<R> responseType) throws WebClientRequestException {
        return RetryInvoker.retry(() -> innerClient.doPatch(requestUri, obj, responseType), RequestInfo.create(HttpMethod.PATCH.toString(), baseUri, requestUri));
    }

    @Override
    public <T> URI doPost(URI requestUri) throws WebClientRequestException {
        return RetryInvoker.retry(() -> innerClient.doPost(requestUri), RequestInfo.create(HttpMethod.POST.toString(), baseUri, requestUri));
    }

    @Override
    public <T> URI doPost(URI requestUri, T obj) throws WebClientRequestException {
        return RetryInvoker.retry(() -> innerClient.doPost(requestUri, obj), RequestInfo.create(HttpMethod.POST.toString(), baseUri, requestUri));
    }

    @Override
    public <T> URI doPost(URI requestUri, T obj, MediaType mediaType) throws WebClientRequestException {
        return RetryInvoker.retry(() -> innerClient.doPost(requestUri, obj, mediaType), RequestInfo.create(HttpMethod.POST.toString(), baseUri, requestUri));
    }

    @Override
    public <T, R> RedfishResponse<R> doPost(URI requestUri, T obj, MediaType mediaType, Class<R> responseType) throws WebClientRequestException {
        return RetryInvoker.retry(() -> innerClient.doPost(requestUri, obj, mediaType, responseType), RequestInfo.create(HttpMethod.POST.toString(), baseUri, requestUri));
    }

    @Override
    public <T> void doDelete(URI requestUri) throws WebClientRequestException {
        // DELETE goes through the same retry path as reads, labelled DELETE in its RequestInfo.
        RetryInvoker.retry(() -> innerClient.doDelete(requestUri), RequestInfo.create(HttpMethod.DELETE.toString(), baseUri, requestUri));
    }
}
