/*
 * Holds the state of one task as a mutable bean: id, name, task state, optional start and end
 * times, its messages, a completion percentage and an optional task monitor reference, each behind
 * a plain getter and setter with no checks or copies.
 */
package com.velvera.ssm.redfish.task;

import com.intel.podm.common.types.TaskState;

import java.util.List;
import java.util.Optional;

/** Start and end times are epoch milliseconds. */
public class Task {
    private String id;
    private String name;
    private TaskState taskState;
    /**
     * Like endTime and taskMonitor, this Optional field is null rather than empty until its setter
     * runs, so a getter called first returns null.
     */
    private Optional<Long> startTime;
    private Optional<Long> endTime;
    private List<Message> messages;
    /**
     * No range is enforced: any int is stored as given, and the value reads 0 until set.
     */
    private int percentage;
    private Optional<String> taskMonitor;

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

    public Optional<Long> getStartTime() {
        return startTime;
    }

    public void setStartTime(Optional<Long> startTime) {
        this.startTime = startTime;
    }

    public Optional<Long> getEndTime() {
        return endTime;
    }

    public void setEndTime(Optional<Long> endTime) {
        this.endTime = endTime;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public Optional<String> getTaskMonitor() {
        return taskMonitor;
    }

    public void setTaskMonitor(Optional<String> taskMonitor) {
        this.taskMonitor = taskMonitor;
    }
}
