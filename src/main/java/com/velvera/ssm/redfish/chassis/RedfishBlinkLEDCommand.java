/*
 * Blinks the chassis UID LED and reports whether it is blinking, using the Redfish chassis
 * resource. canExecute first runs the base checks and then turns away CMM targets. enableLED and
 * isBlinkingLED each get a chassis controller for the configured BMC, call it, and turn any
 * ResourceRequestException into a BMCCommandRequestException through the shared mapper.
 */
package com.velvera.ssm.redfish.chassis;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.chassis.BlinkUIDLEDCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.ErrorCollector;
import com.velvera.ssm.ipmi.SsmIPMIProvider;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

@Order(1)
public class RedfishBlinkLEDCommand extends AbstractRedfishCommand implements BlinkUIDLEDCommand {

    public RedfishBlinkLEDCommand() {
    }

    @Override
    public boolean canExecute(ErrorCollector errorCollector) {
        // The base checks run first, so the IPMI CMM query below only happens when the base
        // command can already run.
        boolean canExecuteRedfishCmd = super.canExecute(errorCollector);

        if (!canExecuteRedfishCmd) {
            return false;
        }

        // BMC: should execute
        // CMM: don't impact CMM
        return !SsmIPMIProvider.get().provide(bmcConfig).isCMM();
    }

    /**
     * Blink LED.
     * 
     * @throws BMCCommandRequestException
     *             if failed to blink LED.
     */
    @Override
    public void enableLED() throws BMCCommandRequestException {
        // A controller is requested on each call rather than cached, so it always uses the current
        // bmcConfig.
        ChassisResourceController chassisController = resourceCtrlProvider
                .provide(ChassisResourceController.class, bmcConfig);
        try {
            chassisController.blinkLED();
        } catch (ResourceRequestException e) {
            // Throwing the mapped exception means callers only ever see BMCCommandRequestException
            // from this command.
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    /**
     * Check if LED is blinking.
     * 
     * @return true if LED is blinking, false otherwise.
     * @throws BMCCommandRequestException
     *             if failed to check LED status.
     */
    @Override
    public boolean isBlinkingLED() throws BMCCommandRequestException {
        ChassisResourceController chassisController = resourceCtrlProvider
                .provide(ChassisResourceController.class, bmcConfig);
        try {
            return chassisController.isBlinkLED();
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }
}
