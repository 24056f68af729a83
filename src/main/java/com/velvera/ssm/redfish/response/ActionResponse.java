/*
 * Holds a Redfish action reply that Jackson fills with an Accepted block, a Success block, or
 * both. The code and message come from Success when it was assigned, and from Accepted otherwise.
 * The extended-info getters all read the first entry of Accepted's extended info list. getTaskId
 * builds on them and parses a task number out of that entry's first message argument.
 */
package com.velvera.ssm.redfish.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

import java.util.List;

public class ActionResponse {
        /**
         * Prefix removed from a task URI to leave only the numeric task id.
         */
        private static String TASK_URI = "/redfish/v1/TaskService/Tasks/";

        @JsonProperty("Accepted")
        @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
        private Accepted accepted = new Accepted();

        /**
         * Starts unassigned so getCode and getMessage can tell whether the reply carried a Success
         * object.
         */
        @JsonProperty("Success")
        private Ref<Success> success = Ref.unassigned();

    public Accepted getAccepted() {
        return accepted;
    }

    public String getCode() {
        if (success.isAssigned()) {
            return success.get().getCode();
        }
        return accepted.getCode();
    }

    public String getMessage() {
        if (success.isAssigned()) {
            return success.get().getMessage();
        }
        return accepted.getMessage();
    }

    public ExtendedInfo getExtendedInfo() {
        // Uses only the first entry; an empty list makes List.get(0) throw, and every getter below
        // goes through this one.
        return accepted.getExtendedInfos().get(0);
    }

    public String getMessageId() {
        return getExtendedInfo().getMessageId();
    }

    public String getSeverity() {
        return getExtendedInfo().getSeverity();
    }

    public String getResolution() {
        return getExtendedInfo().getResolution();
    }

    public String getExtendedMessage() {
        return getExtendedInfo().getMessage();
    }

    public List<String> getMessageArgs() {
        return getExtendedInfo().getMessageArgs();
    }

    public List<String> getRelatedProperties() {
        return getExtendedInfo().getRelatedProperties();
    }

    /**
     * Example: a first argument of "/redfish/v1/TaskService/Tasks/7" becomes "7" and then 7; an
     * argument in any other form leaves non-digits behind and Integer.valueOf throws
     * NumberFormatException.
     */
    public Integer getTaskId() {
        String uri = getMessageArgs().get(0);
        String taskId = uri.replace(TASK_URI, "");
        return Integer.valueOf(taskId);
    }
}
