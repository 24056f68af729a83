/*
 * Stand-in for the PODM Redfish client's EventSubscriptionResource, written from its callers in this module.
 */
package com.intel.podm.client.resources;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.Status;
import com.intel.podm.common.types.annotations.AsUnassigned;

/**
 * An event subscription (EventDestination).
 */
@OdataTypes("#EventDestination(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)EventDestination")
public class EventSubscriptionResource extends ExternalServiceResourceImpl {
    @JsonProperty("Destination")
    private String destination;

    @JsonProperty("Context")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> context = Ref.unassigned();

    @JsonProperty("Status")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Status> status = Ref.unassigned();

    public String getDestination() {
        return destination;
    }

    public Ref<String> getContext() {
        return context;
    }

    public Ref<Status> getStatus() {
        return status;
    }
}
