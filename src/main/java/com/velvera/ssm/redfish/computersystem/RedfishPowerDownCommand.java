/*
 * Powers off the managed system over Redfish by getting a system resource controller for this
 * command's BMC configuration from the inherited provider and calling its power-off operation. A
 * resource request failure is turned into the BMC command exception.
 */
package com.velvera.ssm.redfish.computersystem;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.powercontrol.PowerDownCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

@Order(1)
public class RedfishPowerDownCommand extends AbstractRedfishCommand implements PowerDownCommand {
    @Override
    public void powerDown() throws BMCCommandRequestException {
        final var controller = resourceCtrlProvider.provide(SystemResourceController.class, bmcConfig);
        try {
            controller.powerOff();
        } catch (ResourceRequestException e) {
            // The failure is rethrown as the checked exception that powerDown declares, built from
            // the BMC configuration and the caught cause.
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }
}
