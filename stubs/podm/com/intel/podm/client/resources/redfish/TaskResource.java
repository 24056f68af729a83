// Stand-in for the PODM Redfish client's Task resource, written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.TaskState;
import com.intel.podm.common.types.annotations.AsUnassigned;

import java.util.List;

import static com.intel.podm.common.types.Ref.unassigned;
import static com.intel.podm.common.types.annotations.AsUnassigned.Strategy.WHEN_NULL;

@OdataTypes("#Task(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)Task")
public class TaskResource extends ExternalServiceResourceImpl {
    @JsonProperty("TaskState")
    private Ref<TaskState> taskState = unassigned();

    @JsonProperty("StartTime")
    @AsUnassigned(WHEN_NULL)
    private Ref<String> startTime = unassigned();

    @JsonProperty("EndTime")
    @AsUnassigned(WHEN_NULL)
    private Ref<String> endTime = unassigned();

    @JsonProperty("Messages")
    @AsUnassigned(WHEN_NULL)
    private Ref<List<TaskMessageObject>> messages = unassigned();

    /** Progress as "NN%". */
    @JsonProperty("Percentage")
    @AsUnassigned(WHEN_NULL)
    private Ref<String> percentage = unassigned();

    @JsonProperty("PercentComplete")
    private Ref<Integer> percentComplete = unassigned();

    /** URI of the task monitor. */
    @JsonProperty("TaskMonitor")
    private Ref<String> taskMonitor = unassigned();

    public Ref<TaskState> getTaskState() {
        return taskState;
    }

    public Ref<String> getStartTime() {
        return startTime;
    }

    public Ref<String> getEndTime() {
        return endTime;
    }

    public Ref<List<TaskMessageObject>> getMessages() {
        return messages;
    }

    public Ref<String> getPercentage() {
        return percentage;
    }

    public Ref<Integer> getPercentComplete() {
        return percentComplete;
    }

    public Ref<String> getTaskMonitor() {
        return taskMonitor;
    }
}
