// Stand-in for the PODM Redfish client's ServiceRoot resource, written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;

@OdataTypes("#ServiceRoot(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)ServiceRoot")
public class ServiceRootResource extends ExternalServiceResourceImpl {
    @JsonProperty("RedfishVersion")
    private String redfishVersion;

    public String getRedfishVersion() {
        return redfishVersion;
    }
}
