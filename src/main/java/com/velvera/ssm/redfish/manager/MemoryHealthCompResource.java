/*
 * Maps a MemoryHealthComp resource and exposes only its MemoryHealthCompInit setting as a Ref that
 * stays unassigned when the property is absent.
 */
package com.velvera.ssm.redfish.manager;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

/**
 * Matches names such as "#MemoryHealthComp.v1_0_0.MemoryHealthComp",
 * "#MemoryHealthComp.1.0.0.MemoryHealthComp" or "#MemoryHealthComp.MemoryHealthComp".
 */
@OdataTypes({"#MemoryHealthComp(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)MemoryHealthComp"})
public class MemoryHealthCompResource extends ExternalServiceResourceImpl implements ExternalServiceResource 
{
    @JsonProperty("MemoryHealthCompInit")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> memoryHealthCompInit = Ref.unassigned();
    
    public Ref<String> getMemoryHealthCompInit()
    {
        return memoryHealthCompInit;
    }
}
