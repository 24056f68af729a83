/*
 * Returns the IPv4 subnet mask of the first Ethernet interface read over Redfish, using only its
 * first IPv4 entry. An unassigned or empty address list, or a null mask, raises
 * FieldNotFoundException naming the missing field. ResourceRequestException is converted by
 * BmcCmdRequestExceptionMapper.
 */
package com.velvera.ssm.redfish.ethernetinterface;

import com.intel.podm.client.resources.redfish.IpV4AddressObject;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.ethernetinterface.GetMaskCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.FieldNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.util.List;

@Order(1)
public class RedfishGetMaskCommand extends AbstractRedfishCommand implements GetMaskCommand {
    @Override
    public String getMask() throws BMCCommandRequestException {
        try {
            RedfishGetEthernetInterfaceCommand command = new RedfishGetEthernetInterfaceCommand(bmcConfig);

            // Index 0 selects the first interface returned. An unassigned IPv4 list fails
            // immediately through orElseThrow.
            List<IpV4AddressObject> ipv4Conf = command.getEthernetInterface().get(0).getIpV4Addresses()
                    .orElseThrow(() -> new FieldNotFoundException(EthernetConst.IPV4_ADDRESSES));
            if (ipv4Conf.isEmpty()) {
                throw new FieldNotFoundException(EthernetConst.IPV4_ADDRESSES);
            }

            String mask = ipv4Conf.get(0).getSubnetMask();
            // A present entry with no mask is reported under the subnet-mask field rather than the
            // address list.
            if (mask == null) {
                throw new FieldNotFoundException(EthernetConst.SUBNET_MASK);
            }
            return mask;
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }
}
