/*
 * Ejects the image from the CD1 virtual media slot of the BMC named by the inherited bmcConfig,
 * reading the slot first so a slot already reported empty is left alone. The read and the eject go
 * through one VirtualMediaResourceController built by the inherited provider. If either request
 * fails, the result is a CRITICAL state.
 */
package com.velvera.ssm.redfish.vm;

import com.intel.podm.common.types.Ref;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.vm.UnmountIsoCommand;
import com.velvera.ssm.plugin.ExitCodeEnum;
import com.velvera.ssm.plugin.IPluginState;
import com.velvera.ssm.plugin.PluginStateImpl;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Order(1)
public class RedfishUnmountIsoCommand extends AbstractRedfishCommand implements UnmountIsoCommand {
    private static Logger logger = LoggerFactory.getLogger(RedfishUnmountIsoCommand.class);

    @Override
    public IPluginState unmountIso(String workingDir) {
        VirtualMediaResourceController controller = resourceCtrlProvider.provide(
                VirtualMediaResourceController.class, bmcConfig);
        try {
            VirtualMediaResource resource 
                    = controller.getVirtualMediaMember("/redfish/v1/Managers/1/VirtualMedia/CD1");
            Ref<Boolean> inserted = resource.getInserted();
            // Only an explicit Inserted of false skips the eject; if the response has no Inserted
            // property, the eject request is still sent.
            if (inserted.isAssigned() && inserted.get() == false) {
                return new PluginStateImpl(ExitCodeEnum.OK, "");
            }

            // The eject response is not inspected; reaching the next line without an exception
            // counts as OK.
            controller.unmountIso("/redfish/v1/Managers/1/VirtualMedia/CD1");
            return new PluginStateImpl(ExitCodeEnum.OK, "");
        } catch (ResourceRequestException e) {
            logger.error("Failed to unmount iso on {}", bmcConfig.getIp(), e);
            return new PluginStateImpl(ExitCodeEnum.CRITICAL, 
                    BmcCmdRequestExceptionMapper.map(bmcConfig, e).getMessage());
        }
    }

}
