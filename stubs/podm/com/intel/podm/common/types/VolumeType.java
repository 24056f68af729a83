// Stand-in for the PODM common type enum VolumeType, written from its callers in this module.
package com.intel.podm.common.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum VolumeType {
    RAW_DEVICE("RawDevice"),
    NON_REDUNDANT("NonRedundant"),
    MIRRORED("Mirrored"),
    STRIPED_WITH_PARITY("StripedWithParity"),
    SPANNED_MIRRORS("SpannedMirrors"),
    SPANNED_STRIPES_WITH_PARITY("SpannedStripesWithParity");

    private final String value;

    VolumeType(String value) {
        this.value = value;
    }

    /** The Redfish wire string. */
    @JsonValue
    public String getValue() {
        return value;
    }

    /** Maps a Redfish wire string to its constant; null when the value is unknown. */
    @JsonCreator
    public static VolumeType fromValue(String value) {
        for (VolumeType constant : values()) {
            if (constant.value.equals(value)) {
                return constant;
            }
        }
        return null;
    }
}
