/*
 * Answers the blade-information query over Redfish: it asks the provider for a
 * BladeResourceController bound to this command's bmcConfig and returns that controller's list of
 * BladeInfo unchanged.
 */
package com.velvera.ssm.redfish.cmm;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.cmm.blades.GetBladesInfoCommand;
import com.velvera.ssm.bmc.cmm.blades.data.BladeInfo;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.util.List;

@Order(1)
public class RedfishGetBladesInfoCommand extends AbstractRedfishCommand implements GetBladesInfoCommand {

    @Override
    public List<BladeInfo> execute() throws BMCCommandRequestException {
        try {
            BladeResourceController controller = resourceCtrlProvider.provide(BladeResourceController.class, bmcConfig);
            return controller.getBladeInfos();
        }catch (ResourceRequestException ex) {
            // Resource failures become a BMCCommandRequestException built by the mapper from
            // bmcConfig and the cause; other exceptions pass through untouched.
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, ex);
        }
    }
}
