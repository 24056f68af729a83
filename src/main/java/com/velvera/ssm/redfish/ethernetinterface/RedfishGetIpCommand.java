/*
 * Returns the first IPv4 address of the first Ethernet interface read over Redfish. The lookup
 * matches the gateway and mask commands. An unassigned or empty address list raises
 * FieldNotFoundException for the list, and a null address raises it for the address field.
 * ResourceRequestException is converted through BmcCmdRequestExceptionMapper.
 */
package com.velvera.ssm.redfish.ethernetinterface;

import com.intel.podm.client.resources.redfish.IpV4AddressObject;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.ethernetinterface.GetIpCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.FieldNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.util.List;

@Order(1)
public class RedfishGetIpCommand extends AbstractRedfishCommand implements GetIpCommand {
    @Override
    public String getIp() throws BMCCommandRequestException {
        try {
            // A new interface command is built from this command's bmcConfig on every call;
            // nothing is cached here.
            RedfishGetEthernetInterfaceCommand command = new RedfishGetEthernetInterfaceCommand(bmcConfig);

            List<IpV4AddressObject> ipv4Conf = command.getEthernetInterface().get(0).getIpV4Addresses()
                    .orElseThrow(() -> new FieldNotFoundException(EthernetConst.IPV4_ADDRESSES));
            if (ipv4Conf.isEmpty()) {
                throw new FieldNotFoundException(EthernetConst.IPV4_ADDRESSES);
            }
            // Only the first IPv4 entry counts; any further addresses on the interface are
            // ignored.
            String ip = ipv4Conf.get(0).getAddress();
            if (ip == null) {
                throw new FieldNotFoundException(EthernetConst.ADDRESS);
            }
            return ip;
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }
}
