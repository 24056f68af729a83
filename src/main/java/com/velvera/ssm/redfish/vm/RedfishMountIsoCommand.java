/*
 * Mounts an ISO image from an HTTP URL onto a BMC's virtual CD device over Redfish and reports the
 * outcome as a plugin state. mountIso gets a virtual-media controller for the configured BMC and
 * sends the mount request. It then passes the same controller to waitUntilTaskDone, which polls
 * the same CD member until it reports inserted or the retries run out. A request failure in either
 * step becomes a CRITICAL state carrying the mapped BMC error message.
 */
package com.velvera.ssm.redfish.vm;

import com.intel.podm.common.types.Ref;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.vm.MountIsoCommand;
import com.velvera.ssm.common.ThreadUtil;
import com.velvera.ssm.exception.InterruptedExceptionHandler;
import com.velvera.ssm.plugin.ExitCodeEnum;
import com.velvera.ssm.plugin.IPluginState;
import com.velvera.ssm.plugin.PluginStateImpl;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Order(1)
public class RedfishMountIsoCommand extends AbstractRedfishCommand implements MountIsoCommand {
    private static Logger logger = LoggerFactory.getLogger(RedfishMountIsoCommand.class);
    private static final int POLLING_INTERVAL_MS = 3000;
    /**
     * Counts retries after the first check, so there are at most four reads and three sleeps
     * (about 9 seconds) before giving up.
     */
    private static final int MAXIMUM_RETRY_TIMES = 3;
    private static final String FAILED_TO_MOUNT_ISO = "Failed to mount iso on ";

    @Override
    public IPluginState mountIso(String httpUrl, String httpUser, String httpPasswd, String workingDir) {
        VirtualMediaResourceController controller = resourceCtrlProvider.provide(
                VirtualMediaResourceController.class, bmcConfig);

        MountIsoParameters mountIsoParameters = new MountIsoParameters(httpUrl, httpUser, httpPasswd);
        try {
            controller.mountIso(mountIsoParameters, "/redfish/v1/Managers/1/VirtualMedia/CD1");
            // A successful mount request is not enough by itself; the result depends on the media
            // later being reported as inserted.
            return waitUntilTaskDone(controller);
        } catch (ResourceRequestException e) {
            // Catches failures from both the mount request and the polling reads.
            logger.error(FAILED_TO_MOUNT_ISO + "{}", bmcConfig.getIp(), e);
            return new PluginStateImpl(ExitCodeEnum.CRITICAL, BmcCmdRequestExceptionMapper.map(bmcConfig, e).getMessage());
        }
    }

    private IPluginState waitUntilTaskDone(VirtualMediaResourceController controller) throws ResourceRequestException {
        int count = 0;
        while (true) {
            VirtualMediaResource resource 
                    = controller.getVirtualMediaMember("/redfish/v1/Managers/1/VirtualMedia/CD1");
            Ref<Boolean> inserted = resource.getInserted();
            // An unassigned Inserted value is treated like false, so polling continues.
            if (inserted.isAssigned() && inserted.get()) {
                return new PluginStateImpl(ExitCodeEnum.OK, "");
            }

            // Post-increment: checks at count 0, 1 and 2 sleep and loop again, and the fourth
            // check, at count 3, breaks out.
            if (count++ >= MAXIMUM_RETRY_TIMES) {
                break;
            }

            ThreadUtil.sleep(POLLING_INTERVAL_MS, InterruptedExceptionHandler.PROPAGATE_EXCEPTION);
        }
        return new PluginStateImpl(ExitCodeEnum.CRITICAL, FAILED_TO_MOUNT_ISO + bmcConfig.getIp());
    }
}
