/*
 * Resets the managed system over Redfish by getting a system resource controller for this
 * command's BMC configuration from the inherited provider and calling its reset operation. A
 * resource request failure is turned into the BMC command exception.
 */
package com.velvera.ssm.redfish.computersystem;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.powercontrol.ResetCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

@Order(1)
public class RedfishPowerResetCommand extends AbstractRedfishCommand implements ResetCommand {
    @Override
    public void reset() throws BMCCommandRequestException {
        final var controller = resourceCtrlProvider.provide(SystemResourceController.class, bmcConfig);
        try {
            controller.reset();
        } catch (ResourceRequestException e) {
            // The failure is rethrown as the checked exception that reset declares, built from the
            // BMC configuration and the caught cause.
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }
}
