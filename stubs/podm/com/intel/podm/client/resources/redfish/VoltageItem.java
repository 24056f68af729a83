// Stand-in for the PODM Redfish client's voltage sensor item (Power "Voltages"), written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.Status;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VoltageItem {
    @JsonProperty("Name")
    private String name;

    @JsonProperty("SensorNumber")
    private Integer sensorNumber;

    @JsonProperty("ReadingVolts")
    private Double reading;

    @JsonProperty("UpperThresholdFatal")
    private Double upperThresholdFatal;

    @JsonProperty("UpperThresholdCritical")
    private Double upperThresholdCritical;

    @JsonProperty("UpperThresholdNonCritical")
    private Double upperThresholdNonCritical;

    @JsonProperty("LowerThresholdFatal")
    private Double lowerThresholdFatal;

    @JsonProperty("LowerThresholdCritical")
    private Double lowerThresholdCritical;

    @JsonProperty("LowerThresholdNonCritical")
    private Double lowerThresholdNonCritical;

    @JsonProperty("Status")
    private Status status;

    public String getName() {
        return name;
    }

    public Integer getSensorNumber() {
        return sensorNumber;
    }

    public Double getReadingVolts() {
        return reading;
    }

    public Double getUpperThresholdFatal() {
        return upperThresholdFatal;
    }

    public Double getUpperThresholdCritical() {
        return upperThresholdCritical;
    }

    public Double getUpperThresholdNonCritical() {
        return upperThresholdNonCritical;
    }

    public Double getLowerThresholdFatal() {
        return lowerThresholdFatal;
    }

    public Double getLowerThresholdCritical() {
        return lowerThresholdCritical;
    }

    public Double getLowerThresholdNonCritical() {
        return lowerThresholdNonCritical;
    }

    public Status getStatus() {
        return status;
    }
}
