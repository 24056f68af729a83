/*
 * Holds the target URI of one Redfish action, read from its target key.
 */
package com.velvera.ssm.redfish.vm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.net.URI;

class TargetObject {

    @JsonProperty("target")
    private URI target;

    public URI getTarget() {
        return target;
    }

}
