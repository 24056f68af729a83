/*
 * Reads a BMC's SSDP settings over Redfish from the manager's network protocol resource and copies
 * them into an SSDPSetting. A BMC whose resource does not support SSDP is reported as unsupported.
 */
package com.velvera.ssm.redfish.network;

import com.intel.podm.client.resources.redfish.NetworkProtocolResource;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.UnsupportedBMCException;
import com.velvera.ssm.bmc.network.GetSSDPSettingCommand;
import com.velvera.ssm.bmc.network.SSDPSetting;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

@Order(1)
public class RedfishGetSSDPSettingCommand extends AbstractRedfishCommand implements GetSSDPSettingCommand {
    @Override
    public SSDPSetting getSSDPSetting() throws BMCCommandRequestException {
        NetworkProtocolResourceController controller = resourceCtrlProvider.provide(NetworkProtocolResourceController.class, bmcConfig);
        try {
            NetworkProtocolResource resource = controller.getNetworkProtocolResource();
            // Only a resource that reports SSDP support is converted; otherwise the command fails
            // instead of returning default values.
            if (resource.supportSSDP()) {
                return convert(resource);
            }
            throw new UnsupportedBMCException(bmcConfig);
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    /**
     * Copies the enabled flag, port and notify TTL directly, and the IPv6 scope as its string
     * value. The scope is used without a null check, so a missing scope fails with
     * NullPointerException.
     */
    private SSDPSetting convert(NetworkProtocolResource resource) {
        SSDPSetting setting = new SSDPSetting();
        setting.setProtocolEnabled(resource.getSsdpProtocolEnabled());
        setting.setPort(resource.getSsdpPort());
        setting.setNotifyTTL(resource.getSsdpNotifyTtl());
        setting.setNotifyIPv6Scope(resource.getSsdpNotifyIpV6Scope().getValue());
        return setting;
    }
}
