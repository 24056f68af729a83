// Stand-in for the PODM Redfish client's PCIeDevice resource, written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.client.resources.ODataId;

@OdataTypes("#PCIeDevice(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)PCIeDevice")
public class PcieDeviceResource extends ExternalServiceResourceImpl {
    @JsonProperty("PCIeFunctions")
    private ODataId pcieFunctions;

    /** @return the "PCIeFunctions" collection link, or null when absent */
    public ODataId getPcieFunctions() {
        return pcieFunctions;
    }
}
