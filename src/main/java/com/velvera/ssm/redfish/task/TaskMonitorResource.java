/*
 * Holds the Id, Name, TaskState and Task properties of a Redfish Task resource, filled from JSON
 * by Jackson through the @JsonProperty names; each field starts unassigned and is read back only
 * through its getter.
 */
package com.velvera.ssm.redfish.task;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.TaskState;

import static com.intel.podm.common.types.Ref.unassigned;

/**
 * The pattern accepts the Task type name with a version in the v1_2_3 form or the 1.2.3 form, or
 * with no version at all.
 */
@OdataTypes("#Task(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)Task")
public class TaskMonitorResource {

    @JsonProperty("Id")
    private Ref<String> id = unassigned();

    @JsonProperty("Name")
    private Ref<String> name = unassigned();

    @JsonProperty("TaskState")
    private Ref<TaskState> taskState = unassigned();

    @JsonProperty("Task")
    private Ref<String> task = unassigned();

    public Ref<String> getId() {
        return id;
    }

    public Ref<String> getName() {
        return name;
    }

    public Ref<TaskState> getTaskState() {
        return taskState;
    }

    public Ref<String> getTask() {
        return task;
    }
}
