/*
 * Builds a policy request body: chained setters fill a nested object that Jackson writes as
 * {"Policy": {"DomainID": ..., "PolicyID": ..., "PowerLimit": ...}}.
 */
package com.velvera.ssm.redfish.nm;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class NMPolicyRequest {
    /**
     * The nested object is created at construction, so any setter can be called first without
     * meeting a null.
     */
    @JsonProperty("Policy")
    private NMPolicy policy = new NMPolicy();

    private static class NMPolicy {
        @JsonProperty("DomainID")
        String domainID;
        @JsonProperty("PolicyID")
        int policyID;
        @JsonProperty("PowerLimit")
        int powerLimit;
    }

    public NMPolicyRequest setDomainID(String domainID) {
        this.policy.domainID = domainID;
        return this;
    }

    public NMPolicyRequest setPolicyID(int policyID) {
        this.policy.policyID = policyID;
        return this;
    }

    public NMPolicyRequest setPowerLimit(int powerLimit) {
        this.policy.powerLimit = powerLimit;
        return this;
    }

    /**
     * These getters are ignored by Jackson so they add no top-level keys beside Policy; an int
     * left unset is sent as 0.
     */
    @JsonIgnore
    public String getDomainID() {
        return policy.domainID;
    }

    @JsonIgnore
    public int getPolicyID() {
        return policy.policyID;
    }

    @JsonIgnore
    public int getPowerLimit() {
        return policy.powerLimit;
    }
}
