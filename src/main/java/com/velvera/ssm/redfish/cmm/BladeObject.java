/*
 * Holds one Members entry, binding @odata.id, Name, Location and State by their JSON keys. It has
 * getters only, so values come solely from deserialization.
 */
package com.velvera.ssm.redfish.cmm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.net.URI;

public class BladeObject {
    @JsonProperty("@odata.id")
    private URI oDataId;

    @JsonProperty("Name")
    private String name;

    @JsonProperty("Location")
    private String location;

    @JsonProperty("State")
    private BladeState state;

    public URI getODataId() {
        return oDataId;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public BladeState getState() {
        return state;
    }
}
