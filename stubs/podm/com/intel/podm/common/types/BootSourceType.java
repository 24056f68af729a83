// Stand-in for the PODM common type enum BootSourceType, written from its callers in this module.
package com.intel.podm.common.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum BootSourceType {
    NONE("None"),
    PXE("Pxe"),
    CD("Cd"),
    HDD("Hdd"),
    UEFI_BOOT_NEXT("UefiBootNext");

    private final String value;

    BootSourceType(String value) {
        this.value = value;
    }

    /** The Redfish wire string. */
    @JsonValue
    public String getValue() {
        return value;
    }

    /** Maps a Redfish wire string to its constant; null when the value is unknown. */
    @JsonCreator
    public static BootSourceType fromValue(String value) {
        for (BootSourceType constant : values()) {
            if (constant.value.equals(value)) {
                return constant;
            }
        }
        return null;
    }
}
