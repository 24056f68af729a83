/*
 * Jackson request body with a single "Mode" field, which can be set but has no getter.
 */
package com.velvera.ssm.bmc.oem;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RakpCommandResource {

    @JsonProperty("Mode")
    private String mode;

    public void setMode(String mode) {
        this.mode = mode;
    }
}
