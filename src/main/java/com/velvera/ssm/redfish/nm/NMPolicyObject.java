/*
 * Describes one entry of the Policy list in NMResource, deserialized by Jackson into private
 * fields that only getters expose. It carries the same DomainID, PolicyID and PowerLimit keys that
 * NMPolicyRequest writes, alongside settings the request does not send.
 */
package com.velvera.ssm.redfish.nm;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NMPolicyObject {
    @JsonProperty("DomainID")
    private String domainID;
    @JsonProperty("PolicyID")
    private int policyID;
    /**
     * Unlike the capabilities entry, PolicyType is an int here; any int key absent from the JSON
     * reads as 0.
     */
    @JsonProperty("PolicyType")
    private int policyType;
    @JsonProperty("PolicyExceptionActions")
    private int policyExceptionActions;
    @JsonProperty("PowerLimit")
    private int powerLimit;
    @JsonProperty("CorrectionTimeLimit")
    private int correctionTimeLimit;
    @JsonProperty("PolicyTriggerLimit")
    private int policyTriggerLimit;
    @JsonProperty("StatReportingPeriod")
    private int statReportingPeriod;

    public String getDomainID() {
        return domainID;
    }

    public int getPolicyID() {
        return policyID;
    }

    public int getPolicyType() {
        return policyType;
    }

    public int getPolicyExceptionActions() {
        return policyExceptionActions;
    }

    public int getPowerLimit() {
        return powerLimit;
    }

    public int getCorrectionTimeLimit() {
        return correctionTimeLimit;
    }

    public int getPolicyTriggerLimit() {
        return policyTriggerLimit;
    }

    public int getStatReportingPeriod() {
        return statReportingPeriod;
    }
}
