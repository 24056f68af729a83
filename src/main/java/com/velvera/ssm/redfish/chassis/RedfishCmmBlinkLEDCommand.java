/*
 * Redfish command that sets the chassis LED to steady lit, limited to CMM targets. canExecute
 * first applies the base Redfish checks and then asks the IPMI provider whether the configured BMC
 * is a CMM. enableLED patches the chassis IndicatorLED to LIT and maps request failures to
 * BMCCommandRequestException.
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
public class RedfishCmmBlinkLEDCommand extends AbstractRedfishCommand implements BlinkUIDLEDCommand {
    @Override
    public boolean canExecute(ErrorCollector errorCollector) {
        boolean canExecuteRedfishCmd = super.canExecute(errorCollector);

        // When the base Redfish checks fail, the method returns here, before the IPMI provider is
        // queried for the CMM flag.
        if (!canExecuteRedfishCmd) {
            return false;
        }

        // BMC: no impact to BMC
        // CMM: should execute
        return SsmIPMIProvider.get().provide(bmcConfig).isCMM();
    }

    /**
     * Light LED.
     * 
     * @throws BMCCommandRequestException
     *             if failed to light LED.
     */
    @Override
    public void enableLED() throws BMCCommandRequestException {
        ChassisResourceController chassisController = resourceCtrlProvider
                .provide(ChassisResourceController.class, bmcConfig);
        try {
            chassisController.litLED();
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }
}
