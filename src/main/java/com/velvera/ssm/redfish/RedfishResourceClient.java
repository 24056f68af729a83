/*
 * Thin facade over RedfishClient that forwards each GET, PATCH, POST and DELETE call unchanged.
 * Every method turns a WebClientRequestException into a ResourceRequestException through
 * ResourceRequestExceptionMapper, so callers only handle the resource-layer exceptions that
 * BmcCmdRequestExceptionMapper can turn into BMC command exceptions. The wrapped client, given at
 * construction, is the only state.
 */
package com.velvera.ssm.redfish;

import com.intel.podm.client.WebClientRequestException;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.velvera.ssm.redfish.client.RedfishClient;
import com.velvera.ssm.redfish.client.ResourceRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.response.RedfishResponse;

import java.net.URI;

import javax.ws.rs.core.MediaType;

public class RedfishResourceClient  {

    private RedfishClient redfishClient;

    /**
     * The client is stored as given; a null argument only fails on the first request.
     */
    public RedfishResourceClient(RedfishClient redfishClient) {
        this.redfishClient = redfishClient;
    }

    /**
     * The untyped GET returns the raw ExternalServiceResource; the overload below binds the body
     * to the class the caller passes.
     */
    public ExternalServiceResource doGet(URI requestUri) throws ResourceRequestException {
        try {
            return redfishClient.doGet(requestUri);
        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    public <T> T doGet(URI requestUri, Class<T> responeType) throws ResourceRequestException {
        try {
            return redfishClient.doGet(requestUri, responeType);
        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    /**
     * Returns the wrapped response typed by responseType; the two-argument overload below returns
     * nothing.
     */
    public <T, R> RedfishResponse<R> doPatch(URI requestUri, T obj, Class<R> responseType)
            throws ResourceRequestException {
        try {
            return redfishClient.doPatch(requestUri, obj, responseType);
        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    public <T> void doPatch(URI requestUri, T obj)
            throws ResourceRequestException {
        try {
            redfishClient.doPatch(requestUri, obj);
        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    /**
     * Each of these POST overloads returns the URI reported by the wrapped client; only the
     * four-argument form returns a typed response instead.
     */
    public <T> URI doPost(URI requestUri) throws ResourceRequestException {
        try {
            return redfishClient.doPost(requestUri);
        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    public <T> URI doPost(URI requestUri, T obj) throws ResourceRequestException {
        try {
            return redfishClient.doPost(requestUri, obj);
        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    /**
     * Sends the body with the media type the caller chooses.
     */
    public <T> URI doPost(URI requestUri, T obj, MediaType mediaType) throws ResourceRequestException {
        try {
            return redfishClient.doPost(requestUri, obj, mediaType);
        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    public <T, R> RedfishResponse<R> doPost(URI requestUri, T obj, MediaType mediaType, Class<R> responseType)
            throws ResourceRequestException {
        try {
            return redfishClient.doPost(requestUri, obj, mediaType, responseType);
        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    public <T> void doDelete(URI requestUri) throws ResourceRequestException {
        try {
            redfishClient.doDelete(requestUri);
        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }
    }
}
