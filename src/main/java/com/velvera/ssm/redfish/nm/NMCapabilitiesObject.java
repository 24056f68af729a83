/*
 * Holds one capabilities entry from the Capabilities list of NMResource. Jackson fills the private
 * fields from the key named in each annotation, and plain getters read them back. There are no
 * setters, so values change only through deserialization.
 */
package com.velvera.ssm.redfish.nm;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NMCapabilitiesObject {
    @JsonProperty("DomainID")
    private String domainID;
    /**
     * PolicyType is kept as text here, while NMPolicyObject reads the same key as an int.
     */
    @JsonProperty("PolicyType")
    private String policyType;
    /**
     * The numeric fields are primitive ints, so a key missing from the JSON leaves 0 rather than
     * null, and a caller cannot tell an absent bound from a zero one.
     */
    @JsonProperty("MaxConcurrentSettings")
    private int maxConcurrentSettings;
    @JsonProperty("MaxValueAfterReset")
    private int maxValueAfterReset;
    @JsonProperty("MinValueAfterReset")
    private int minValueAfterReset;
    @JsonProperty("MaxCorrectionTime")
    private int maxCorrectionTime;
    @JsonProperty("MinCorrectionTime")
    private int minCorrectionTime;
    @JsonProperty("MaxReportingPeriod")
    private int maxReportingPeriod;
    @JsonProperty("MinReportingPeriod")
    private int minReportingPeriod;
    @JsonProperty("DomainLimitingScope")
    private int domainLimitingScope;

    public String getDomainID() {
        return domainID;
    }

    public String getPolicyType() {
        return policyType;
    }

    public int getMaxConcurrentSettings() {
        return maxConcurrentSettings;
    }

    public int getMaxValueAfterReset() {
        return maxValueAfterReset;
    }

    public int getMinValueAfterReset() {
        return minValueAfterReset;
    }

    public int getMaxCorrectionTime() {
        return maxCorrectionTime;
    }

    public int getMinCorrectionTime() {
        return minCorrectionTime;
    }

    public int getMaxReportingPeriod() {
        return maxReportingPeriod;
    }

    public int getMinReportingPeriod() {
        return minReportingPeriod;
    }

    public int getDomainLimitingScope() {
        return domainLimitingScope;
    }
}
