/*
 * Stand-in for the PODM Redfish client's ExternalServiceResource, written from its callers in this module.
 */
package com.intel.podm.client.resources;

import com.intel.podm.client.WebClient;

import java.net.URI;

/**
 * A Redfish resource read from the service by its "@odata.type" (see ResourceProvider).
 */
public interface ExternalServiceResource {
    void setWebClient(WebClient webClient);

    void setUri(URI uri);

    URI getUri();
}
