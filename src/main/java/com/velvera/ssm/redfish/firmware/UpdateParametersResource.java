/*
 * Base JSON body for firmware update requests. It carries the target list and an optional apply
 * time, and the BIOS and BMC subclasses add their Oem options to it.
 */
package com.velvera.ssm.redfish.firmware;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class UpdateParametersResource {
    /**
     * Starts as an empty list, not null, so Targets is always serialized, even as an empty array.
     */
    @JsonProperty("Targets")
    private List<String> targets = new ArrayList<>();
    @JsonProperty("@Redfish.OperationApplyTime")
    private String operationApplyTime;


    /**
     * Appends without checks; duplicates and null entries are kept as given.
     */
    public void addTarget(String target) {
        targets.add(target);
    }

    public void setOperationApplyTime(String operationApplyTime) {
        this.operationApplyTime = operationApplyTime;
    }

    /**
     * Returns the live list, so changes made by a caller alter what is serialized.
     */
    public List<String> getTargets() {
        return targets;
    }

    public String getOperationApplyTime() {
        return operationApplyTime;
    }
}
