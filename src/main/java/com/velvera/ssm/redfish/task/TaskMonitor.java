/*
 * Holds a task monitor as a mutable bean: id, name, task state and a task string, each behind a
 * plain getter and setter with no checks. Every field is null until its setter runs.
 */
package com.velvera.ssm.redfish.task;

import com.intel.podm.common.types.TaskState;

public class TaskMonitor {
    private String id;
    private String name;
    private TaskState taskState;
    private String task;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TaskState getTaskState() {
        return taskState;
    }

    public void setTaskState(TaskState taskState) {
        this.taskState = taskState;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }
}
