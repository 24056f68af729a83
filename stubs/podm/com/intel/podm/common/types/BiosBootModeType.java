// Stand-in for the PODM common type enum BiosBootModeType, written from its callers in this module.
package com.intel.podm.common.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum BiosBootModeType {
    STOP_ON_ERRORS("StopOnErrors"),
    PAUSE_ON_ERRORS("PauseOnErrors"),
    IGNORE_ERRORS("IgnoreErrors"),
    SAFE_MODE_ON_ERRORS("SafeModeOnErrors");

    private final String value;

    BiosBootModeType(String value) {
        this.value = value;
    }

    /** The Redfish wire string. */
    @JsonValue
    public String getValue() {
        return value;
    }

    /** Maps a Redfish wire string to its constant; null when the value is unknown. */
    @JsonCreator
    public static BiosBootModeType fromValue(String value) {
        for (BiosBootModeType constant : values()) {
            if (constant.value.equals(value)) {
                return constant;
            }
        }
        return null;
    }
}
