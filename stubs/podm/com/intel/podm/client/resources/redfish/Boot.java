// Stand-in for the PODM Redfish client's Boot object (ComputerSystem "Boot"), written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.Ref;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Boot {
    /** Ids of BootOptions members; null when the property is absent. */
    @JsonProperty("BootOrder")
    private Ref<List<String>> bootOrder;

    public Ref<List<String>> getBootOrder() {
        return bootOrder;
    }
}
