/*
 * Reads the host's Ethernet interfaces over Redfish through the inherited web client and turns
 * each one into a NetworkAdapter. getNetworkAdapters fetches the member collection at the fixed
 * path, then sends one more GET per member link and copies fields from each returned resource.
 * Absent fields become empty strings or an empty list rather than null. Status fields are the
 * exception: they are left untouched when no status is present. Link speed arrives in Mbps and is
 * scaled to bits per second before unit formatting.
 */
package com.velvera.ssm.redfish.ethernetinterface;

import com.intel.podm.client.resources.MembersListResource;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.client.resources.redfish.EthernetInterfaceResource;
import com.intel.podm.client.resources.redfish.IpV4AddressObject;
import com.intel.podm.client.resources.redfish.IpV6AddressObject;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.Status;
import com.velvera.ssm.common.UnitConverter;
import com.velvera.ssm.exception.Errors;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p> This class is used to read the system's ethernet interface resources
 * from /redfish/v1/Systems/1/EthernetInterfaces.
 */
public class EthernetInterfaceResourceController extends AbstractResourceController<EthernetInterfaceResourceController> {

    private static Logger logger = LoggerFactory.getLogger(EthernetInterfaceResourceController.class);

    public MembersListResource getEthernetInterfaceMembersListResource() throws ResourceRequestException {
        // Uses the same fixed collection path as the raw-content method. The only difference is
        // the target type: typed member links here, the unparsed response body there.
        return getWebClient().doGet(URI.create("/redfish/v1/Systems/1/EthernetInterfaces"),
                MembersListResource.class
        );
    }

    public String getEthernetInterfacesRawContent() throws ResourceRequestException {
        return getWebClient().doGet(URI.create("/redfish/v1/Systems/1/EthernetInterfaces"),
                String.class
        );
    }


    public EthernetInterfaceResource getEthernetInterfaceResource(URI odataId) throws ResourceRequestException {
        return getWebClient().doGet(odataId, EthernetInterfaceResource.class);
    }


    public EthernetInterfaceResource getEthernetInterfaceResource(String odataId) throws ResourceRequestException {
        // URI.create throws IllegalArgumentException when the string is not valid URI syntax,
        // before any request is sent.
        return getEthernetInterfaceResource(URI.create(odataId));
    }

    public List<NetworkAdapter> getNetworkAdapters() throws ResourceRequestException {
        MembersListResource members = getEthernetInterfaceMembersListResource();
        logger.debug("network adapter size={}", members.getMembers().size());

        // An empty collection returns Collections.emptyList, which is immutable, so callers must
        // not add to the result in that case.
        if (members.getMembers().isEmpty()) {
            return Collections.emptyList();
        }
        // Members are fetched one at a time in collection order. If any single GET fails, the
        // whole call fails and no partial list is returned.
        return members.getMembers().stream()
                .map(this::getNetworkAdapter)
                .collect(Collectors.toList());
    }



    private NetworkAdapter getNetworkAdapter(ODataId odataid) {
        try {
            EthernetInterfaceResource resource = getEthernetInterfaceResource(odataid.toUri());

            NetworkAdapter network = new NetworkAdapter();
            network.setDescription(resource.getDescription());
            network.setName(resource.getName());
            // An unassigned MAC becomes an empty string, not null.
            network.setMacAddress(resource.getMacAddress()
                    .isAssigned() ? resource.getMacAddress().get().toString() : "");
            network.setOid(resource.getOdataId());

            Ref<Status> refStatus = resource.getStatus();
            // Without a status, state and health keep whatever values NetworkAdapter holds by
            // default.
            if(refStatus.isAssigned()) {
                Status status = refStatus.get();
                network.setState(status.getState());
                network.setHealth(status.getHealth());
                network.setHealthRollup(status.getHealthRollup());
            }

            // get IpV4Address
            boolean hasIpV4Address = resource.getIpV4Addresses().isAssigned()
                    && !resource.getIpV4Addresses().get().isEmpty();
            if (hasIpV4Address) {
                List<IpV4AddressObject> ipv4s = resource.getIpV4Addresses().get();
                // Only get first one Ip V4 address
                IpV4AddressObject ipv4 = ipv4s.get(0);
                network.setIpV4Address(ipv4.getAddress());
                network.setIpSubnet(ipv4.getSubnetMask());
                network.setDefaultIpGateway(ipv4.getGateway());
            } else {
                network.setIpV4Address("");
                network.setIpSubnet("");
                network.setDefaultIpGateway("");
            }

            // get IpV6Address
            boolean hasIpV6Address = resource.getIpV6Addresses().isAssigned()
                    && !resource.getIpV6Addresses().get().isEmpty();
            // Unlike IPv4, every IPv6 entry is kept and mapped to its address string in list
            // order.
            if(hasIpV6Address) {
                List<IpV6AddressObject> ipv6s = resource.getIpV6Addresses().get();
                network.setIpV6Addresses(ipv6s.stream()
                        .map(IpV6AddressObject::getAddress)
                        .collect(Collectors.toList()));
            } else {
                network.setIpV6Addresses(Collections.emptyList());
            }

            // get speed
            network.setSpeed(handleSpeedUnit(resource.getSpeedMbps()));
            return network;
        } catch (ResourceRequestException e) {
            // Wrapping is needed because this method runs as a stream map function, which cannot
            // throw the checked ResourceRequestException.
            throw Errors.asRuntime(e);
        }
    }

    /**
     * Returns "" when the speed is unassigned or the conversion fails, so a missing speed never
     * stops the adapter from being built.
     */
    private String handleSpeedUnit(Ref<Integer> speed) {
        if(!speed.isAssigned()) {
            return "";
        }

        try {
            // input: speed -> value in Mbps
            return UnitConverter.convertBps(Long.valueOf(speed.get()) * 1000L * 1000L);
        } catch (Exception e) {
            logger.error("Failed to convert Network speed unit: {}", e.getMessage());
            return "";
        }
    }
}
