// Stand-in for the PODM common type enum BootSourceMode, written from its callers in this module.
package com.intel.podm.common.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum BootSourceMode {
    LEGACY("Legacy"),
    UEFI("UEFI");

    private final String value;

    BootSourceMode(String value) {
        this.value = value;
    }

    /** The Redfish wire string. */
    @JsonValue
    public String getValue() {
        return value;
    }

    /** Maps a Redfish wire string to its constant; null when the value is unknown. */
    @JsonCreator
    public static BootSourceMode fromValue(String value) {
        for (BootSourceMode constant : values()) {
            if (constant.value.equals(value)) {
                return constant;
            }
        }
        return null;
    }
}
