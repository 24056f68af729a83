/*
 * Body of the PATCH built by BladeResourceController.doPatch; the UID goes out under the key "UID"
 * and is omitted when null.
 */
package com.velvera.ssm.redfish.cmm;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ChangeNodeUIDRequest {
    @JsonProperty("UID")
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    private UID uid;

    public void setUid(UID uid) {
        this.uid = uid;
    }

    @JsonIgnore
    public UID getUid() {
        return uid;
    }
}
