/*
 * Holds one sample from the Statistics list of NMResource. It has a mode and domain label, a
 * timestamp kept as unparsed text, and current, minimum, maximum and average readings with a
 * reporting period. Jackson fills the private fields, and the getters are the only access.
 */
package com.velvera.ssm.redfish.nm;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NMStatisticsObject {
    @JsonProperty("Mode")
    private String mode;
    @JsonProperty("DomainID")
    private String domainID;
    @JsonProperty("Timestamp")
    private String timestamp;
    /**
     * The readings are ints, so a value absent from the JSON reads as 0.
     */
    @JsonProperty("CurrentValue")
    private int currentValue;
    @JsonProperty("MaximumValue")
    private int maximumValue;
    @JsonProperty("MinimumValue")
    private int minimumValue;
    @JsonProperty("AverageValue")
    private int averageValue;
    @JsonProperty("ReportingPeriod")
    private int reportingPeriod;

    public String getMode() {
        return mode;
    }

    public String getDomainID() {
        return domainID;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public int getMaximumValue() {
        return maximumValue;
    }

    public int getMinimumValue() {
        return minimumValue;
    }

    public int getAverageValue() {
        return averageValue;
    }

    public int getReportingPeriod() {
        return reportingPeriod;
    }
}
