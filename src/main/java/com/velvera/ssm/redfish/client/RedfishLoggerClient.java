/*
 * Wraps another RedfishClient and passes every request through to it unchanged, logging the target
 * URI at info level only for the two GET forms. It holds no state besides the wrapped client, so
 * results and WebClientRequestException failures come straight from that client.
 */
package com.velvera.ssm.redfish.client;

import com.intel.podm.client.WebClientRequestException;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.velvera.ssm.redfish.response.RedfishResponse;

import java.net.URI;

import javax.ws.rs.core.MediaType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RedfishLoggerClient implements RedfishClient {
    private Logger logger = LoggerFactory.getLogger(RedfishLoggerClient.class);

    /**
     * Receives every call; this class adds nothing to the request or response.
     */
    private final RedfishClient innerClient;


    /**
     * Stores the given client as is, with no null check, so a null here surfaces only when a
     * method is first called.
     */
    RedfishLoggerClient(RedfishClient client) {
        innerClient = client;
    }


    @Override
    public ExternalServiceResource doGet(URI uri) throws WebClientRequestException {
        // The URI is converted to text before delegating, so a null URI throws
        // NullPointerException here and the wrapped client is never called.
        logger.info("Redfish HTTP Get Request invoked... , URI : {}", uri.toString());
        return innerClient.doGet(uri);
    }

    @Override
    public <T> T doGet(URI uri, Class<T> responseType) throws WebClientRequestException {
        logger.info("Redfish HTTP Get with Type Request invoked... , URI : {}", uri.toString());
        return innerClient.doGet(uri, responseType);
    }

    /**
     * PATCH, POST and DELETE calls delegate directly and are not logged.
     */
    @Override
    public <T> void doPatch(URI requestUri, T obj)  throws WebClientRequestException {
        innerClient.doPatch(requestUri, obj);
    }
    @Override
    public <T, R> RedfishResponse<R> doPatch(URI requestUri, T obj, Class<R> responseType) throws WebClientRequestException {
        return innerClient.doPatch(requestUri, obj, responseType);
    }


    @Override
    public <T>URI doPost(URI requestUri) throws WebClientRequestException {
        return innerClient.doPost(requestUri);
    }
    @Override
    public <T>URI doPost(URI requestUri, T obj) throws WebClientRequestException {
        return innerClient.doPost(requestUri,obj);
    }
    @Override
    public <T>URI doPost(URI requestUri, T obj, MediaType mediaType) throws WebClientRequestException {
        return innerClient.doPost(requestUri,obj,mediaType);
    }

    @Override
    public <T, R>RedfishResponse<R> doPost(URI requestUri, T obj, MediaType mediaType, Class<R> responseType) throws WebClientRequestException {
        return innerClient.doPost(requestUri,obj,mediaType,responseType);
    }

    @Override
    public <T>void doDelete(URI requestUri) throws WebClientRequestException {
        innerClient.doDelete(requestUri);
    }
}
