package com.velvera.ssm.redfish.task;

import com.intel.podm.client.resources.MembersListResource;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.client.resources.redfish.TaskMessageObject;
import com.intel.podm.client.resources.redfish.TaskResource;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.TaskState;
import com.velvera.ssm.common.StringUtil;
import com.velvera.ssm.exception.Errors;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class TaskServiceController accesses the tasks of the Redfish task service.
 */

public class TaskServiceController extends AbstractResourceController<TaskServiceController> {

    private static Logger logger = LoggerFactory.getLogger(TaskServiceController.class);

    /**
     * Get the members list resource of tasks.
     *
     * @return the members list resource of the task.
     * @throws ResourceRequestException An exception that Redfish API request failed.
     */
    public MembersListResource getTasksMembersListResource() throws ResourceRequestException {
        return getWebClient().doGet(URI.create("/redfish/v1/TaskService/Tasks"), MembersListResource.class);
    }

    /**
     * Get a task resource
     *
     * @param odataId ID of the task .
     * @return A task resource
     * @throws ResourceRequestException An exception that Redfish API request failed.
     */
    public TaskResource getTaskResource(URI odataId) throws ResourceRequestException {
        return getWebClient().doGet(odataId, TaskResource.class);
    }

    /**
     * To delete the task with the specified Id.
     * 
     * @param taskId task ID
     * @throws ResourceRequestException ResourceRequestException An exception that Redfish API request failed.
     */
    public void deleteTaskResource(int taskId) throws ResourceRequestException {
        // The task URI is built from the collection path, so taskId 7 gives
        // "/redfish/v1/TaskService/Tasks/7". getTaskById builds it the same way.
        String taskUri = StringUtil.apendStrings("/redfish/v1/TaskService/Tasks", "/", taskId);
        deleteResource(URI.create(taskUri));
    }

    /**
     * Get the TaskMonitorResource at the specified uri.
     *
     * @param uri task monitor uri.
     * @return TaskMonitorResource of the uri.
     * @throws ResourceRequestException An exception that Redfish API request failed.
     */
    private TaskMonitorResource getTaskMonitorResource(URI uri) throws ResourceRequestException {
        return getWebClient().doGet(uri, TaskMonitorResource.class);
    }

    /**
     * Get all tasks.
     *
     * @return all tasks list
     * @throws ResourceRequestException An exception that Redfish API request failed.
     */
    public List<Task> getTasks() throws ResourceRequestException {

        MembersListResource taskMembersListResource = getTasksMembersListResource();

        // An empty member list returns an immutable empty list without issuing any task requests.
        if (taskMembersListResource.getMembers().isEmpty()) {
            return Collections.emptyList();
        }

        // Each member is fetched with its own request, in member order.
        return taskMembersListResource.getMembers().stream().map(this::setTask).collect(Collectors.toList());
    }

    /**
     * Get the task with the specified Id.
     *
     * @param taskId to get the task by this Id.
     * @return Task
     * @throws ResourceRequestException An exception that Redfish API request failed.
     */
    public Task getTaskById(int taskId) throws ResourceRequestException {

        String taskUri = StringUtil.apendStrings("/redfish/v1/TaskService/Tasks", "/", taskId);
        logger.debug("uri: {}", taskUri);

        TaskResource res = getTaskResource(URI.create(taskUri));
        return setTask(res);
    }

    /**
     * Get the TaskMonitor at the specified uri.
     *
     * @param uri task monitor uri info.
     * @return TaskMonitor
     * @throws ResourceRequestException An exception that Redfish API request failed.
     */
    public TaskMonitor getTaskMonitor(URI uri) throws ResourceRequestException {

        TaskMonitorResource taskMonitorRes = getTaskMonitorResource(uri);
        return setTaskMonitor(taskMonitorRes);
    }

    /**
     * Set required data into Task from TaskResource.
     *
     * @param res TaskResource returned from Redfish API.
     * @return Task set from TaskResource.
     */
    private Task setTask(TaskResource res) {

        Task task = new Task();

        task.setId(res.getId());
        task.setName(res.getName());
        task.setTaskState(res.getTaskState().get());
        // Start and end times are stored as epoch milliseconds and stay empty when the service
        // omits them or sends an unparseable value.
        task.setStartTime(trans(res.getStartTime()));
        task.setEndTime(trans(res.getEndTime()));

        // A task without Messages gets an empty list, never null.
        List<Message> messages = setMessage(res.getMessages().orElse(Collections.emptyList()));
        task.setMessages(messages);

        task.setPercentage(fetchPercentage(res));

        // This converts the task monitor to a java.util.Optional, so a task without a monitor gets
        // an empty Optional.
        task.setTaskMonitor(Optional.ofNullable(res.getTaskMonitor().orElse(null)));

        return task;
    }

    private int fetchPercentage(TaskResource res) {
        // A Percentage text takes precedence over PercentComplete. "45%" becomes 45. A value such
        // as "45.5%" or "n/a" makes parseInt throw NumberFormatException. When neither property is
        // present the result is 0.
        if (res.getPercentage().isAssigned()) {
            return Integer.parseInt(res.getPercentage().get().replace("%",""));
        } else {
            return res.getPercentComplete().orElse(0);
        }
    }

    /**
     * Set required data into TaskMonitor from TaskMonitorResource.
     *
     * @param taskMonitorRes TaskMonitorResource returned from Redfish API.
     * @return TaskMonitor set from TaskMonitorResource.
     */
    private TaskMonitor setTaskMonitor(TaskMonitorResource taskMonitorRes) {

        TaskMonitor taskMonitor = new TaskMonitor();
        // All four monitor fields are read with get(), so this mapping expects the service to
        // supply each of them.
        taskMonitor.setId(taskMonitorRes.getId().get());
        taskMonitor.setName(taskMonitorRes.getName().get());
        taskMonitor.setTaskState(taskMonitorRes.getTaskState().get());
        taskMonitor.setTask(taskMonitorRes.getTask().get());

        return taskMonitor;
    }

    /**
     * Set required data into Message from TaskMessageObject.
     *
     * @param messageObjs List<TaskMessageObject> returned from Redfish API.
     * @return List<Message> set from TaskMessageObject.
     */
    private List<Message> setMessage(List<TaskMessageObject> messageObjs) {

        List<Message> messages = new ArrayList<>();

        // Messages keep the order the service returned them in.
        for (TaskMessageObject messageObj : messageObjs) {
            Message message = new Message();
            message.setMessageId(messageObj.getMessageId());
            message.setRelatedProperties(messageObj.getRelatedProperties());
            message.setMessage(messageObj.getMessage());
            message.setMessageArgs(messageObj.getMessageArgs());
            message.setSeverity(messageObj.getSeverity());

            messages.add(message);
        }

        return messages;
    }

    /**
     * To get a Task.
     *
     * @param odataId The OData ID of a TaskResource.
     * @return A Task.
     */
    private Task setTask(ODataId odataId) {

        // The checked exception is wrapped so this method can be used as a stream mapper in
        // getTasks. One failing member therefore aborts the whole list rather than being skipped.
        try {
            TaskResource resource = getTaskResource(odataId.toUri());
            return setTask(resource);

        } catch (ResourceRequestException e) {
            throw Errors.asRuntime(e);
        }
    }

    /**
     * To transform a standard-format time to Unix time in milliseconds.
     *
     * @param ref time with a standard format.
     * @return the time in epoch milliseconds, or empty if unassigned or not parseable.
     */
    private Optional<Long> trans(Ref<String> ref) {
        if (!ref.isAssigned()) {
            return Optional.empty();
        }

        String timeStr = ref.get();
        logger.debug("timeStr: {}", timeStr);

        try {
            // Only strings that carry an offset or a Z parse here. A string without one throws and
            // yields empty rather than a guessed zone. Any fraction of a second is dropped, so
            // ".750" after the seconds still gives a multiple of 1000 milliseconds.
            OffsetDateTime date = OffsetDateTime.parse(timeStr);
            return date == null ? Optional.empty() : Optional.of(date.toEpochSecond() * 1000);
        } catch (DateTimeParseException e) {
            return Optional.empty();
        }
    }

    @FunctionalInterface
    private interface CheckedFunction<T, R> {
        R apply(T t) throws ResourceRequestException;
    }

}
