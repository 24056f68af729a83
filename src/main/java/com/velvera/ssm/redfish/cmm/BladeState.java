/*
 * Maps blade presence to and from its JSON text: Jackson writes getValue and reads through
 * fromValue, which matches case-sensitively, so "present" or null throws IllegalArgumentException.
 */
package com.velvera.ssm.redfish.cmm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum BladeState {
    PRESENT("Present"),
    ABSENT("Absent");

    private final String value;

    BladeState(String value) {
        this.value = value;
    }

    @JsonValue
    public String getValue() {
        return value;
    }

    @JsonCreator
    public static BladeState fromValue(String value) {
        for (BladeState state : values()) {
            if (state.value.equals(value)) {
                return state;
            }
        }
        throw new IllegalArgumentException("Unknown blade state: " + value);
    }
}
