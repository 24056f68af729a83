/*
 * Stand-in for the PODM Redfish client's ResetRequest, written from its callers in this module.
 */
package com.intel.podm.client.actions;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.actions.ResetType;

/**
 * The body of ComputerSystem.Reset: {"ResetType": ...}.
 */
public class ResetRequest {
    @JsonProperty("ResetType")
    private final ResetType resetType;

    public ResetRequest(ResetType resetType) {
        this.resetType = resetType;
    }
}
