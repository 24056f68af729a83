// Stand-in for the PODM action type enum IntrusionType, written from its callers in this module.
package com.intel.podm.common.types.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum IntrusionType {
    NORMAL("Normal"),
    HARDWARE_INTRUSION("HardwareIntrusion"),
    TAMPERING_DETECTED("TamperingDetected");

    private final String value;

    IntrusionType(String value) {
        this.value = value;
    }

    /** The Redfish wire string. */
    @JsonValue
    public String getValue() {
        return value;
    }

    /** Maps a Redfish wire string to its constant; null when the value is unknown. */
    @JsonCreator
    public static IntrusionType fromValue(String value) {
        for (IntrusionType constant : values()) {
            if (constant.value.equals(value)) {
                return constant;
            }
        }
        return null;
    }
}
