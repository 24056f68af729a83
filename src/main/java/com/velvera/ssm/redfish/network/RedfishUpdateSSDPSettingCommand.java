/*
 * Writes a BMC's SSDP settings over Redfish. The SSDPSetting is copied into an update parameter,
 * which the network protocol controller sends as the SSDP member of a PATCH on the manager's
 * network protocol resource. Request failures are remapped to the BMC command exception.
 */
package com.velvera.ssm.redfish.network;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.network.SSDPSetting;
import com.velvera.ssm.bmc.network.UpdateSSDPSettingCommand;
import com.velvera.ssm.bmc.network.UpdateSSDPSettingParameter;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

@Order(1)
public class RedfishUpdateSSDPSettingCommand extends AbstractRedfishCommand implements UpdateSSDPSettingCommand {
    @Override
    public void updateSSDPSetting(SSDPSetting setting) throws BMCCommandRequestException {
        NetworkProtocolResourceController controller = resourceCtrlProvider.provide(NetworkProtocolResourceController.class, bmcConfig);

        try {
            // Nothing here checks whether the BMC supports SSDP before patching, unlike the get
            // command, which rejects such BMCs.
            controller.updateSSDPSettingResource(createParameter(setting));
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    /**
     * All four fields are always copied, so the parameter carries the whole setting. A caller
     * changing one value should start from the current setting, such as the one
     * RedfishGetSSDPSettingCommand returns.
     */
    private UpdateSSDPSettingParameter createParameter(SSDPSetting setting) {
        UpdateSSDPSettingParameter parameter = new UpdateSSDPSettingParameter();
        parameter.setProtocolEnabled(setting.isProtocolEnabled());
        parameter.setPort(setting.getPort());
        parameter.setNotifyTTL(setting.getNotifyTTL());
        parameter.setNotifyIPv6Scope(setting.getNotifyIPv6Scope());
        return parameter;
    }
}
