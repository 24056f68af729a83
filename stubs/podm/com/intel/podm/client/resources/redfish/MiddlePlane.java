// Stand-in for the PODM Redfish client's CMM middle plane object (CMM "MiddlePlane"), written from its callers in this
// module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MiddlePlane {
    @JsonProperty("ProductName")
    private String productName;

    public String getProductName() {
        return productName;
    }
}
