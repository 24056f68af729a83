/*
 * Reads the task collection, single tasks and a task monitor through TaskServiceController, and
 * deletes a task. Times come back as Optional epoch milliseconds, empty when the document has
 * none. The percentage comes from a string such as 40% and is 0 when the property is absent.
 */
package com.velvera.ssm.redfish.time;

import com.intel.podm.common.types.TaskState;
import com.velvera.ssm.bmc.BmcProtocol;
import com.velvera.ssm.redfish.RedfishResourceControllerProvider;
import com.velvera.ssm.redfish.StandInBmcTestBase;
import com.velvera.ssm.redfish.task.Task;
import com.velvera.ssm.redfish.task.TaskMonitor;
import com.velvera.ssm.redfish.task.TaskServiceController;

import java.net.URI;
import java.time.Instant;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class TaskServiceTest extends StandInBmcTestBase {
    private TaskServiceController controller() {
        // Builds a new controller on each call, with a REDFISH config from the base class.
        return RedfishResourceControllerProvider.get().provide(TaskServiceController.class, config(BmcProtocol.REDFISH));
    }

    @Test
    void listsTasks() throws Exception {
        List<Task> tasks = controller().getTasks();
        assertEquals(3, tasks.size());
        Task first = tasks.get(0);
        assertEquals("1", first.getId());
        assertEquals("NTP Setting Task", first.getName());
        assertEquals(TaskState.COMPLETED, first.getTaskState());
        // The UTC end time is turned into epoch milliseconds inside an Optional.
        assertEquals(Optional.of(Instant.parse("2024-05-14T09:30:05Z").toEpochMilli()), first.getEndTime());
        assertEquals(100, first.getPercentage());
        assertEquals(Optional.of("/redfish/v1/TaskMonitor/1"), first.getTaskMonitor());
        assertEquals("The task has completed.", first.getMessages().get(0).getMessage());
    }

    @Test
    void runningTaskById() throws Exception {
        Task task = controller().getTaskById(2);
        assertEquals(TaskState.RUNNING, task.getTaskState());
        assertEquals(40, task.getPercentage());
        // A running task has no end time, so the Optional is empty.
        assertEquals(Optional.empty(), task.getEndTime());
        assertEquals(Optional.of(Instant.parse("2024-05-14T09:31:00Z").toEpochMilli()), task.getStartTime());

        // a task may report no progress at all
        String path = "/redfish/v1/TaskService/Tasks/2";
        bmc.putDocument(path, bmc.getDocument(path).replace("\"Percentage\":\"40%\",", ""));
        // Without the Percentage property the percentage reads 0 rather than failing.
        assertEquals(0, controller().getTaskById(2).getPercentage());
    }

    @Test
    void readsTaskMonitor() throws Exception {
        TaskMonitor monitor = controller().getTaskMonitor(URI.create("/redfish/v1/TaskMonitor/1"));
        assertEquals("1", monitor.getId());
        assertEquals(TaskState.COMPLETED, monitor.getTaskState());
        // getTask gives the task's path as a string, not as a Task object.
        assertEquals("/redfish/v1/TaskService/Tasks/1", monitor.getTask());
    }

    @Test
    void deletesTask() throws Exception {
        TaskServiceController controller = controller();
        controller.deleteTaskResource(3);
        assertNull(bmc.getDocument("/redfish/v1/TaskService/Tasks/3"));
        // Deleting task 3 removes its document, and the listing drops from three tasks to two.
        assertEquals(2, controller.getTasks().size());
    }
}
