// Stand-in for the PODM common type Status (the Redfish "Status" object), written from its callers in this module.
package com.intel.podm.common.types;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Status {
    @JsonProperty("State")
    private State state;

    @JsonProperty("Health")
    private Health health;

    @JsonProperty("HealthRollup")
    private Health healthRollup;

    public State getState() {
        return state;
    }

    public Health getHealth() {
        return health;
    }

    public Health getHealthRollup() {
        return healthRollup;
    }

    @Override
    public String toString() {
        return "Status{State=" + state + ", Health=" + health + ", HealthRollup=" + healthRollup + "}";
    }
}
