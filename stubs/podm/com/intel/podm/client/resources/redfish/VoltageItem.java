// Stand-in for the PODM Redfish client's voltage sensor item (Power "Voltages"), written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VoltageItem extends SensorItem {
    @JsonProperty("SensorNumber")
    private Integer sensorNumber;

    @JsonProperty("ReadingVolts")
    private Double reading;

    public Integer getSensorNumber() {
        return sensorNumber;
    }

    public Double getReadingVolts() {
        return reading;
    }
}
