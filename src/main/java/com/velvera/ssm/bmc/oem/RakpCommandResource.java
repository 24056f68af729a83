package com.velvera.ssm.bmc.oem;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The body of the PATCH that turns the BMC's RAKP on ("Enabled") or off ("Disabled").
 */
public class RakpCommandResource {

    @JsonProperty("Mode")
    private String mode;

    public void setMode(String mode) {
        this.mode = mode;
    }
}
