package com.velvera.ssm.redfish.chassis;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.chassis.StopBlinkUIDLEDCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

@Order(1)
public class RedfishStopBlinkLEDCommand extends AbstractRedfishCommand implements StopBlinkUIDLEDCommand {

    public RedfishStopBlinkLEDCommand() {
    }

    /**
     * Stop Blinking LED.
     * 
     * @throws BMCCommandRequestException
     *             if failed to stop blinking LED.
     */
    @Override
    public void disableLED() throws BMCCommandRequestException {
        ChassisResourceController chassisController = resourceCtrlProvider
                .provide(ChassisResourceController.class, bmcConfig);
        try {
            chassisController.stopBlinkingLED();
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    /**
     * Check if LED is stopped blinking.
     * 
     * @return true if LED is stopped blinking, false otherwise.
     * @throws BMCCommandRequestException
     *             if failed to check LED status.
     */
    @Override
    public boolean isStopBlinking() throws BMCCommandRequestException {
        ChassisResourceController chassisController = resourceCtrlProvider
                .provide(ChassisResourceController.class, bmcConfig);
        try {
            return chassisController.isStopBlinkingLED();
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }
}
