/*
 * Reports whether system lockdown is on by asking the manager controller. A
 * ResourceNotFoundException is answered with false, meaning lockdown off. Any other resource
 * request failure is mapped to a BMC command exception.
 */
package com.velvera.ssm.redfish.oem;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.oem.GetSystemLockdownCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.manager.ManagerResourceController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Order(1)
public class RedfishGetSystemLockdownCommand extends AbstractRedfishCommand implements GetSystemLockdownCommand {

    private static Logger logger = LoggerFactory.getLogger(RedfishGetSystemLockdownCommand.class);

    public boolean mode() throws BMCCommandRequestException {
        ManagerResourceController managerResourceController = resourceCtrlProvider.provide(ManagerResourceController.class, bmcConfig);
        try {
            return managerResourceController.isSysLockdown();
        } catch (ResourceRequestException e) {
            // A missing resource is treated the same as lockdown being off, so this check does not
            // fail on a BMC that lacks the resource.
            if (e instanceof ResourceNotFoundException) {
               return false;

            } else {
                throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
            }
        }
    }
}
