// Stand-in for the PODM Redfish client's temperature sensor item (Thermal "Temperatures"), written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TemperatureItem extends SensorItem {
    @JsonProperty("SensorNumber")
    private Integer sensorNumber;

    @JsonProperty("ReadingCelsius")
    private Double reading;

    public Integer getSensorNumber() {
        return sensorNumber;
    }

    public Double getReadingCelsius() {
        return reading;
    }
}
