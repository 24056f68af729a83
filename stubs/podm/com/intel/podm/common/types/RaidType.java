// Stand-in for the PODM common type enum RaidType, written from its callers in this module.
package com.intel.podm.common.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum RaidType {
    RAID0("RAID0"),
    RAID1("RAID1"),
    RAID1E("RAID1E"),
    RAID5("RAID5"),
    RAID6("RAID6"),
    RAID10("RAID10"),
    RAID50("RAID50"),
    RAID60("RAID60"),
    NONE("None");

    private final String value;

    RaidType(String value) {
        this.value = value;
    }

    /** The Redfish wire string. */
    @JsonValue
    public String getValue() {
        return value;
    }

    /** Maps a Redfish wire string to its constant; null when the value is unknown. */
    @JsonCreator
    public static RaidType fromValue(String value) {
        for (RaidType constant : values()) {
            if (constant.value.equals(value)) {
                return constant;
            }
        }
        return null;
    }
}
