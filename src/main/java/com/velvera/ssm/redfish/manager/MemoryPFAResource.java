/*
 * Maps a MemoryPFA resource, exposing the MemoryPfaInit setting and an AlertId number as Ref
 * values that stay unassigned when their properties are absent.
 */
package com.velvera.ssm.redfish.manager;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

/**
 * Accepts versioned, dotted or bare forms, for example "#MemoryPFA.v1_0_0.MemoryPFA" or
 * "#MemoryPFA.MemoryPFA".
 */
@OdataTypes({"#MemoryPFA(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)MemoryPFA"})
public class MemoryPFAResource extends ExternalServiceResourceImpl implements ExternalServiceResource {
    @JsonProperty("MemoryPfaInit")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> memoryPfaInit = Ref.unassigned();

    @JsonProperty("AlertId")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Integer> alertId = Ref.unassigned();

    public Ref<String> getMemoryPfaInit() {
        return memoryPfaInit;
    }

    public Ref<Integer> getAlertId() {
        return alertId;
    }
}
