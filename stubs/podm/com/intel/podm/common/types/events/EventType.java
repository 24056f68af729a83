/*
 * Stand-in for the PODM Redfish client's EventType, written from its callers in this module.
 */
package com.intel.podm.common.types.events;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.Optional;

/**
 * Redfish event types, written as their Redfish names.
 */
public enum EventType {
    STATUS_CHANGE("StatusChange"),
    ALERT("Alert"),
    RESOURCE_ADDED("ResourceAdded"),
    RESOURCE_REMOVED("ResourceRemoved"),
    RESOURCE_UPDATED("ResourceUpdated");

    private final String value;

    EventType(String value) {
        this.value = value;
    }

    @JsonValue
    public String getValue() {
        return value;
    }

    /**
     * @return the type whose Redfish name is {@code value}, empty when none is
     */
    public static Optional<EventType> parse(String value) {
        return Arrays.stream(values()).filter(type -> type.value.equals(value)).findFirst();
    }

    /** Reads a Redfish name; null when it is unknown. */
    @JsonCreator
    static EventType fromValue(String value) {
        return parse(value).orElse(null);
    }
}
