/*
 * Wraps one Boot value for Jackson, which writes it under the "Boot" key only when it is non-null;
 * the getter is ignored, so the field alone drives serialization.
 */
package com.velvera.ssm.redfish.computersystem;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.resources.redfish.Boot;

public class BootObject {

    @JsonProperty("Boot")
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    private Boot boot;

    public void setBoot(Boot boot) {
        this.boot = boot;
    }

    @JsonIgnore
    public Boot getBoot() {
        return boot;
    }

}
