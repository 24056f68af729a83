// Stand-in for the PODM Redfish client's BootOption resource, written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;

import static com.intel.podm.common.types.Ref.unassigned;

@OdataTypes("#BootOption(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)BootOption")
public class BootOptionResource extends ExternalServiceResourceImpl {
    @JsonProperty("DisplayName")
    private Ref<String> displayName = unassigned();

    public Ref<String> getDisplayName() {
        return displayName;
    }
}
