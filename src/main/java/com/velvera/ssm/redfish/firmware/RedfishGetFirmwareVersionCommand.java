/*
 * Reads the BMC firmware version over Redfish by delegating to a manager resource controller.
 */
package com.velvera.ssm.redfish.firmware;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.firmware.GetFirmwareVersionCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.manager.ManagerResourceController;

/**
 * General Redfish implementation of {@link GetFirmwareVersionCommand}.
 */
@Order(1)
public class RedfishGetFirmwareVersionCommand extends AbstractRedfishCommand implements GetFirmwareVersionCommand {

    @Override
    public String getFirmwareVer() throws BMCCommandRequestException {
        // A controller is obtained on every call from the inherited provider and BMC
        // configuration, so nothing is cached here.
        ManagerResourceController controller =
                resourceCtrlProvider.provide(ManagerResourceController.class, bmcConfig);
        try {
            return controller.getFirmwareVersion();
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

}
