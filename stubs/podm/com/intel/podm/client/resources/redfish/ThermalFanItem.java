// Stand-in for the PODM Redfish client's fan sensor item (Thermal "Fans"), written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ThermalFanItem extends SensorItem {
    @JsonProperty("Reading")
    private Double reading;

    public Double getReading() {
        return reading;
    }
}
