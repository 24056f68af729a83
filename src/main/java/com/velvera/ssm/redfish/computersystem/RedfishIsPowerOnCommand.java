/*
 * Answers whether the system is on by reading its Redfish power state, counting a system that is
 * still powering on as on, and turns request errors into BMC command errors.
 */
package com.velvera.ssm.redfish.computersystem;

import com.intel.podm.common.types.PowerState;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.chassis.IsPowerOnCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.util.Optional;

@Order(1)
public class RedfishIsPowerOnCommand extends AbstractRedfishCommand implements IsPowerOnCommand {

    @Override
    public boolean isPowerOn() throws BMCCommandRequestException {
        try {
            SystemResourceController controller = resourceCtrlProvider.provide(SystemResourceController.class, bmcConfig);
            Optional<PowerState> powerState = controller.getPowerState();
            // A missing field is reported as a BMCCommandRequestException instead of being treated
            // as off.
            if (!powerState.isPresent()) {
                throw new BMCCommandRequestException(bmcConfig, "Cannot find the power state field.");
            } else {
                // Every other state, including powering off, yields false.
                return powerState.get() == PowerState.ON
                        || powerState.get() == PowerState.POWERING_ON;
            }
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

}
