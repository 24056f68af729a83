/*
 * Stand-in for the PODM Redfish client's ResourceSupplier, written from its callers in this module.
 */
package com.intel.podm.client.reader;

import com.intel.podm.client.WebClientRequestException;
import com.intel.podm.client.resources.ExternalServiceResource;

import java.net.URI;

/**
 * A resource reached from another one (a link or an item embedded in the document).
 * Instances come from the helpers of ExternalServiceResourceImpl.
 */
public interface ResourceSupplier {
    /**
     * @return the resource, fetched through the WebClient when it is linked
     * @throws WebClientRequestException when it cannot be fetched; its cause is an IllegalStateException when the
     *         link is absent
     */
    ExternalServiceResource get() throws WebClientRequestException;

    /**
     * @return the resource's URI
     * @throws IllegalStateException when the link is absent
     */
    URI getUri();
}
