// Stand-in for the PODM common type enum TaskState, written from its callers in this module.
package com.intel.podm.common.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum TaskState {
    NEW("New"),
    STARTING("Starting"),
    RUNNING("Running"),
    SUSPENDED("Suspended"),
    INTERRUPTED("Interrupted"),
    PENDING("Pending"),
    STOPPING("Stopping"),
    COMPLETED("Completed"),
    KILLED("Killed"),
    EXCEPTION("Exception"),
    SERVICE("Service"),
    CANCELLING("Cancelling"),
    CANCELLED("Cancelled");

    private final String value;

    TaskState(String value) {
        this.value = value;
    }

    /** The Redfish wire string. */
    @JsonValue
    public String getValue() {
        return value;
    }

    /** Maps a Redfish wire string to its constant; null when the value is unknown. */
    @JsonCreator
    public static TaskState fromValue(String value) {
        for (TaskState constant : values()) {
            if (constant.value.equals(value)) {
                return constant;
            }
        }
        return null;
    }
}
