// Stand-in for the PODM common type enum IndicatorLed, written from its callers in this module.
package com.intel.podm.common.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum IndicatorLed {
    LIT("Lit"),
    BLINKING("Blinking"),
    OFF("Off");

    private final String value;

    IndicatorLed(String value) {
        this.value = value;
    }

    /** The Redfish wire string. */
    @JsonValue
    public String getValue() {
        return value;
    }

    /** Maps a Redfish wire string to its constant; null when the value is unknown. */
    @JsonCreator
    public static IndicatorLed fromValue(String value) {
        for (IndicatorLed constant : values()) {
            if (constant.value.equals(value)) {
                return constant;
            }
        }
        return null;
    }
}
