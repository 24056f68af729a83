// Stand-in for the PODM Redfish client: what its sensor items (voltages, temperatures, fans) share, written from
// their callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.Status;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class SensorItem {
    @JsonProperty("Name")
    private String name;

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
