/*
 * Pushes NTP settings to a BMC through Redfish. It fetches the NTP resource URI, builds a command
 * resource from the parameter, and sends the update. An OK reply finishes at once. ACCEPTED means
 * the BMC started a task: its id is read from the reply body, and the task is polled every three
 * seconds until it reports an end time. Ten polls without an end time raise a timeout. A task that
 * ends in any state other than COMPLETED raises an error carrying its first message.
 */
package com.velvera.ssm.redfish.oem.ntp;

import com.intel.podm.common.types.TaskState;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.oem.ntp.NTPSettingCommandResource;
import com.velvera.ssm.bmc.oem.ntp.UpdateNTPParameter;
import com.velvera.ssm.bmc.oem.ntp.UpdateNTPSettingCommand;
import com.velvera.ssm.common.ThreadUtil;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.manager.ManagerResourceController;
import com.velvera.ssm.redfish.response.ActionResponse;
import com.velvera.ssm.redfish.response.RedfishResponse;
import com.velvera.ssm.redfish.task.Task;
import com.velvera.ssm.redfish.task.TaskServiceController;

import java.net.URI;
import java.util.Optional;

@Order(1)
public class RedfishUpdateNTPSettingCommand extends AbstractRedfishCommand implements
        UpdateNTPSettingCommand {
    /**
     * Delay between task polls; combined with the ten-poll limit, a task gets about 30 seconds of
     * sleeping before it times out.
     */
    private static final Long POLLING_INTERVAL_MS = 3000L;
    private static final String UPDATE_NTP_TIMEOUT = "Timeout for updating the NTP setting.";
    private static final String FAILED_UPDATE_SETTING =
            "Failed to patch to update the NTP setting.";

    @Override public void updateNTPSetting(UpdateNTPParameter parameter)
            throws BMCCommandRequestException {

        ManagerResourceController controller =
                resourceCtrlProvider.provide(ManagerResourceController.class,
                                             bmcConfig);

        URI ntpUri;
        try {
            // The NTP resource is read here only to learn the URI that the update is sent to.
            ntpUri = controller.getNTPResource().getUri();

        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }

        NTPSettingCommandResource resource = createNTPResource(parameter);

        try {
            RedfishResponse<ActionResponse> redfishResponse =
                    controller.updateNTPResource(ntpUri, resource);

            // Any status other than ACCEPTED or OK fails with the generic patch-failure message.
            switch (redfishResponse.getStatus()) {
                case ACCEPTED:
                    waitForTaskDone(redfishResponse);
                    break;
                case OK:
                    break;
                default:
                    throw new BMCCommandRequestException(
                            FAILED_UPDATE_SETTING);
            }

        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    private NTPSettingCommandResource createNTPResource(
            UpdateNTPParameter parameter) {
        NTPSettingCommandResource resource = new NTPSettingCommandResource();
        resource.setDaylightSavingTime(parameter.isDaylightSavingTime());
        resource.setNtpEnable(parameter.isNtpEnable());
        resource.setPrimaryNtpServer(parameter.getPrimaryNtpServer());
        resource.setSecondaryNtpServer(parameter.getSecondaryNtpServer());

        return resource;
    }

    private void waitForTaskDone(RedfishResponse<ActionResponse> response) throws
            BMCCommandRequestException {

        TaskServiceController taskController =
                resourceCtrlProvider.provide(TaskServiceController.class,
                                             bmcConfig);
        // The task id is read before polling starts, so an ACCEPTED reply with no body fails at
        // once.
        int taskId = fetchTaskId(response);

        try {
            // The first check uses this fetch with no sleep, so a task that has already ended
            // returns without delay.
            Task task = taskController.getTaskById(taskId);
            boolean isTaskDone = false;
            final int maxRetryCount = 10;

            int retryCount = 0;
            while (!isTaskDone) {
                // Any end time stops polling, whatever the outcome; success is judged afterwards
                // from the task state.
                if (task.getEndTime().isPresent()) {
                    isTaskDone = true;
                } else {
                    ThreadUtil.sleep(POLLING_INTERVAL_MS);
                    task = taskController.getTaskById(taskId);

                    // retryCount counts the refetches made after each sleep. Example: if the tenth
                    // refetch still has no end time, this throws after ten sleeps (about 30 s). If
                    // the tenth refetch does have an end time, the loop exits normally on its next
                    // pass.
                    if (++retryCount == maxRetryCount && !task.getEndTime().isPresent()) {
                        throw new BMCCommandRequestException(
                                UPDATE_NTP_TIMEOUT);
                    }
                }
            }

            // Runs only after the task has ended, so a task that is still running never reaches
            // the state check.
            checkTaskCompleted(task);

        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    private int fetchTaskId(RedfishResponse<ActionResponse> response) throws
            BMCCommandRequestException {

        // An empty entity means no task id can be known, and this is reported as a failure rather
        // than treated as success.
        Optional<ActionResponse> responseOpt = response.getEntity();

        if (responseOpt.isPresent()) {
            return responseOpt.get().getTaskId();
        } else {
            throw new BMCCommandRequestException("Failed to get the task ID.");
        }
    }

    private void checkTaskCompleted(Task task) throws
            BMCCommandRequestException {

        if (TaskState.COMPLETED != task.getTaskState()) {
            // Only the task's first message is used. With no messages, the generic patch-failure
            // text is used instead.
            String errMsg = task.getMessages().isEmpty() ? FAILED_UPDATE_SETTING
                    : task.getMessages().get(0).getMessage();
            throw new BMCCommandRequestException(errMsg);
        }
    }
}
