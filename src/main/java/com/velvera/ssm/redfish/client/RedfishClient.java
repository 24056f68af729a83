/*
 * Declares the operations a Redfish client offers: GET, PATCH, POST and DELETE against a URI, each
 * reporting failure as WebClientRequestException, so implementations can be stacked as wrappers
 * around one another.
 */
package com.velvera.ssm.redfish.client;

import com.intel.podm.client.WebClientRequestException;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.velvera.ssm.redfish.response.RedfishResponse;

import java.net.URI;

import javax.ws.rs.core.MediaType;

public interface RedfishClient {
    /**
     * The untyped GET returns an ExternalServiceResource, while the overloads that take a response
     * class return that type instead.
     */
    ExternalServiceResource doGet(URI uri) throws WebClientRequestException;

    <T> T doGet(URI uri, Class<T> responseType) throws WebClientRequestException;

    <T> void doPatch(URI requestUri, T obj) throws WebClientRequestException;

    <T, R> RedfishResponse<R> doPatch(URI requestUri, T obj, Class<R> responseType) throws WebClientRequestException;

    <T> URI doPost(URI requestUri) throws WebClientRequestException;

    <T> URI doPost(URI requestUri, T obj) throws WebClientRequestException;

    <T> URI doPost(URI requestUri, T obj, MediaType mediaType) throws WebClientRequestException;

    <T, R> RedfishResponse<R> doPost(URI requestUri, T obj, MediaType mediaType, Class<R> responseType) throws WebClientRequestException;

    <T> void doDelete(URI requestUri) throws WebClientRequestException;
}
