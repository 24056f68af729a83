// Stand-in for the PODM common type enum BootSourceState, written from its callers in this module.
package com.intel.podm.common.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum BootSourceState {
    DISABLED("Disabled"),
    ONCE("Once"),
    CONTINUOUS("Continuous");

    private final String value;

    BootSourceState(String value) {
        this.value = value;
    }

    /** The Redfish wire string. */
    @JsonValue
    public String getValue() {
        return value;
    }

    /** Maps a Redfish wire string to its constant; null when the value is unknown. */
    @JsonCreator
    public static BootSourceState fromValue(String value) {
        for (BootSourceState constant : values()) {
            if (constant.value.equals(value)) {
                return constant;
            }
        }
        return null;
    }
}
