/*
 * Stand-in for the PODM Redfish client's WebClient, written from its callers in this module.
 */
package com.intel.podm.client;

import com.intel.podm.client.resources.ExternalServiceResource;

import java.net.URI;
import java.util.Optional;

/**
 * Access to the service used by resources to follow their links.
 */
public interface WebClient {
    URI getBaseUri();

    /**
     * Reads the document at the path of {@code uri} (query and fragment are not sent) as the resource class
     * selected by its "@odata.type".
     */
    ExternalServiceResource get(URI uri) throws WebClientRequestException;

    <T> URI post(URI requestUri, T obj) throws WebClientRequestException;

    <T> void postNotMonitored(String requestUri, T obj) throws WebClientRequestException;

    <T> Optional<ExternalServiceResource> patch(URI requestUri, T obj) throws WebClientRequestException;

    void delete(URI requestUri) throws WebClientRequestException;
}
