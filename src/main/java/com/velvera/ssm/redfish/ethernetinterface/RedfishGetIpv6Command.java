/*
 * Lists every IPv6 address of the first Ethernet interface read over Redfish and converts each one
 * into an Ipv6Data. Only an unassigned address list fails with FieldNotFoundException. An assigned
 * empty list yields an empty result. Request failures are translated into BMC command exceptions.
 */
package com.velvera.ssm.redfish.ethernetinterface;

import com.intel.podm.client.resources.redfish.IpV6AddressObject;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.ethernetinterface.GetIpv6Command;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.ipmi.Ipv6Data;
import com.velvera.ssm.ipmi.command.ethernetinterface.Ipv6AddressOriginEnum;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.FieldNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.util.List;
import java.util.stream.Collectors;

@Order(1)
public class RedfishGetIpv6Command extends AbstractRedfishCommand implements GetIpv6Command {
    @Override
    public List<Ipv6Data> getIpv6s() throws BMCCommandRequestException {
        try {
            RedfishGetEthernetInterfaceCommand command = new RedfishGetEthernetInterfaceCommand(bmcConfig);

            List<IpV6AddressObject> ipv6List = command.getEthernetInterface()
                    .get(0)
                    .getIpV6Addresses()
                    .orElseThrow(() -> new FieldNotFoundException(EthernetConst.IPV6_ADDRESSES));

            // Results keep the order in which the resource lists the entries.
            return ipv6List.stream()
                    .map(this::setupIpv6Data)
                    .collect(Collectors.toList());

        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }
    /**
     * Copies the address and prefix length directly. A null origin or state becomes an empty
     * string before use, so getValue is never called on null.
     */
    private Ipv6Data setupIpv6Data(IpV6AddressObject ipv6Obj) {
        Ipv6Data ipv6Data = new Ipv6Data();
        ipv6Data.setAddress(ipv6Obj.getAddress());
        ipv6Data.setPrefixLength(ipv6Obj.getPrefixLength());
        ipv6Data.setAddressOrigin(Ipv6AddressOriginEnum.parseAddressOrigin(
                (ipv6Obj.getAddressOrigin() == null) ? "" :
                        ipv6Obj.getAddressOrigin().getValue()
        ));
        ipv6Data.setAddressState(
                (ipv6Obj.getAddressState() == null) ? "" : ipv6Obj.getAddressState().getValue());
        // Must follow setAddressOrigin because the type is read back from the origin just parsed.
        // As a result, type and origin always carry the same value.
        ipv6Data.setAddressType(ipv6Data.getAddressOrigin().getValue());
        return ipv6Data;
    }
}
