/*
 * Performs a BMC cold reset over Redfish by obtaining a ManagerResourceController for the
 * configured BMC and delegating to its coldReset call.
 */
package com.velvera.ssm.redfish.manager;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.global.ColdResetCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

@Order(1)
public class RedfishColdResetCommand extends AbstractRedfishCommand
        implements ColdResetCommand {
    @Override
    public void coldReset() throws BMCCommandRequestException {
        ManagerResourceController controller = resourceCtrlProvider
                .provide(ManagerResourceController.class, bmcConfig);
        try {
            controller.coldReset();
        } catch (ResourceRequestException e) {
            // Resource-level failures are turned into the BMC command exception type that the
            // ColdResetCommand contract declares.
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }
}
