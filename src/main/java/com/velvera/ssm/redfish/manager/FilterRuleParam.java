/*
 * Request body for one IP filter rule, whose fields are serialised by Jackson as Address,
 * PrefixLength and Policy, and which are set and read through plain accessors.
 */
package com.velvera.ssm.redfish.manager;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FilterRuleParam {

    @JsonProperty("Address")
    private String address;

    /**
     * A primitive int, so it defaults to 0 and is always serialised, even when never set.
     */
    @JsonProperty("PrefixLength")
    private int  prefixLength;

    @JsonProperty("Policy")
    private String  policy;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPrefixLength() {
        return prefixLength;
    }

    public void setPrefixLength(int prefixLength) {
        this.prefixLength = prefixLength;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }
}
