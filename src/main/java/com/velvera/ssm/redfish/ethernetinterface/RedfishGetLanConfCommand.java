/*
 * Builds a LanConfiguration from the first Ethernet interface read over Redfish. IP, subnet mask
 * and gateway come from its first IPv4 entry, and the MAC address comes from the interface itself.
 * The MAC and a non-empty IPv4 list are both required and raise FieldNotFoundException when
 * missing. Request failures are converted through BmcCmdRequestExceptionMapper.
 */
package com.velvera.ssm.redfish.ethernetinterface;

import com.intel.podm.client.resources.redfish.EthernetInterfaceResource;
import com.intel.podm.client.resources.redfish.IpV4AddressObject;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.ethernetinterface.GetLanConfCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.ipmi.LanConfiguration;
import com.velvera.ssm.ipmi.LanConfigurationEnum;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.FieldNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.util.List;

@Order(1)
public class RedfishGetLanConfCommand extends AbstractRedfishCommand implements GetLanConfCommand {
    public LanConfiguration getLanConf(LanConfigurationEnum... lanConfType) throws BMCCommandRequestException {
        LanConfiguration lanConf = new LanConfiguration();
        try {
            RedfishGetEthernetInterfaceCommand command = new RedfishGetEthernetInterfaceCommand(bmcConfig);
            EthernetInterfaceResource eis = command.getEthernetInterface().get(0);
            // The MAC is checked before the IPv4 list, so when both are missing the exception
            // names the MAC field.
            String mac = eis.getMacAddress().orElseThrow(() -> new FieldNotFoundException(EthernetConst.MAC_ADDRESS)).toString();
            List<IpV4AddressObject> ipv4Conf = eis.getIpV4Addresses().orElseThrow(() -> new FieldNotFoundException(EthernetConst.IPV4_ADDRESSES));
            if (ipv4Conf.isEmpty()) {
                throw new FieldNotFoundException(EthernetConst.IPV4_ADDRESSES);
            }

            IpV4AddressObject ipv4Object = ipv4Conf.get(0);

            // Unlike the single-field commands, these values are copied without null checks. A
            // null address, mask or gateway therefore stays null in the result.
            lanConf.setIP(ipv4Object.getAddress());
            lanConf.setMask(ipv4Object.getSubnetMask());
            lanConf.setGatewayIP(ipv4Object.getGateway());
            lanConf.setMac(mac);

            return lanConf;
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }
}
