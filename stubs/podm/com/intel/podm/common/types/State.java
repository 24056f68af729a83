// Stand-in for the PODM common type enum State, written from its callers in this module.
package com.intel.podm.common.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum State {
    ENABLED("Enabled"),
    DISABLED("Disabled"),
    STANDBY_OFFLINE("StandbyOffline"),
    STANDBY_SPARE("StandbySpare"),
    IN_TEST("InTest"),
    STARTING("Starting"),
    ABSENT("Absent"),
    UNAVAILABLE_OFFLINE("UnavailableOffline"),
    DEFERRING("Deferring"),
    QUIESCED("Quiesced"),
    UPDATING("Updating"),
    QUALIFIED("Qualified");

    private final String value;

    State(String value) {
        this.value = value;
    }

    /** The Redfish wire string. */
    @JsonValue
    public String getValue() {
        return value;
    }

    /** Maps a Redfish wire string to its constant; null when the value is unknown. */
    @JsonCreator
    public static State fromValue(String value) {
        for (State constant : values()) {
            if (constant.value.equals(value)) {
                return constant;
            }
        }
        return null;
    }
}
