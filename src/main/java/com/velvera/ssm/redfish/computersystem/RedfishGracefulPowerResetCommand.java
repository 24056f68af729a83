/*
 * Carries out the graceful power-reset BMC command by asking the Redfish system controller for
 * this BMC to restart gracefully, turning Redfish request errors into BMC command errors.
 */
package com.velvera.ssm.redfish.computersystem;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.powercontrol.GracefulPowerResetCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

@Order(1)
public class RedfishGracefulPowerResetCommand extends AbstractRedfishCommand implements GracefulPowerResetCommand {

    @Override
    public void gracefulPowerReset() throws BMCCommandRequestException {

        // A controller is obtained from the inherited provider and config on every call rather
        // than cached.
        SystemResourceController controller = resourceCtrlProvider.provide(SystemResourceController.class, bmcConfig);

        try {
            controller.gracefulRestart();
        } catch (ResourceRequestException e) {
            // The mapper uses this BMC's config, so the thrown error identifies the BMC.
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

}
