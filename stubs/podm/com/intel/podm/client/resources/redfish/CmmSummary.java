// Stand-in for the PODM Redfish client's CMM summary item (CMM "MasterCMMSummary"), written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CmmSummary {
    @JsonProperty("BoardPartNumber")
    private String boardPartNumber;

    public String getBoardPartNumber() {
        return boardPartNumber;
    }
}
