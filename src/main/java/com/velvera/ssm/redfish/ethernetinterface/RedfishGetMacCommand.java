/*
 * Reads the BMC's MAC address through a BMC info controller and maps resource request failures to
 * BMC command exceptions.
 */
package com.velvera.ssm.redfish.ethernetinterface;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.ethernetinterface.GetMacCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.bmc.BmcInfoResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

@Order(1)
public class RedfishGetMacCommand extends AbstractRedfishCommand implements GetMacCommand {
    @Override
    public String getMac() throws BMCCommandRequestException {
        // The controller comes from the inherited provider, keyed by the inherited BMC config, so
        // both must be set before this runs.
        BmcInfoResourceController controller = resourceCtrlProvider.provide(BmcInfoResourceController.class, bmcConfig);
        try {
            return controller.getMac();
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }
}
