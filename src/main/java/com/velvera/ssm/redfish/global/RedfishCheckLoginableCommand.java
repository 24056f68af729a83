/*
 * Treats the BMC as loginable when a Redfish chassis LED-state request completes without error.
 * The value the request returns is ignored, and a failure is mapped and rethrown, so the method
 * returns true or throws and never returns false.
 */
package com.velvera.ssm.redfish.global;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.global.CheckLoginableCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.chassis.ChassisResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

@Order(1)
public class RedfishCheckLoginableCommand extends AbstractRedfishCommand implements CheckLoginableCommand {
    public RedfishCheckLoginableCommand() {
    }

    @Override
    public boolean isLoginable() throws BMCCommandRequestException {
        ChassisResourceController chassisController = resourceCtrlProvider.provide(ChassisResourceController.class, bmcConfig);
        try {
            // Only whether this request throws matters; its boolean result is discarded.
            chassisController.isBlinkLED();
        } catch (ResourceRequestException ex) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, ex);
        }
        return true;
    }
}
