// Stand-in for the PODM Redfish client's CMM resource (/redfish/v1/Chassis/1/CMM), written from its callers in this
// module. A plain Jackson bean, so the document needs no @odata.type.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.Ref;

import java.util.List;

import static com.intel.podm.common.types.Ref.unassigned;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CmmResource {
    @JsonProperty("MasterCMMSummary")
    private Ref<List<CmmSummary>> masterCMMSummary = unassigned();

    @JsonProperty("MiddlePlane")
    private Ref<MiddlePlane> middlePlane = unassigned();

    public Ref<List<CmmSummary>> getMasterCMMSummary() {
        return masterCMMSummary;
    }

    public Ref<MiddlePlane> getMiddlePlane() {
        return middlePlane;
    }
}
