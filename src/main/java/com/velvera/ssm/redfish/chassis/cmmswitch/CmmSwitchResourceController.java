/*
 * Fetches CMM switch data over Redfish and turns each switch into a CmmSwitchStatus summary.
 * getSwitches reads the switch collection at a fixed path, then issues one more GET per member
 * link and copies that switch's fields into a new status object. All requests go through the web
 * client inherited from AbstractResourceController. Fields missing from a switch resource end up
 * null or unset on the summary.
 */
package com.velvera.ssm.redfish.chassis.cmmswitch;

import com.intel.podm.client.resources.MembersListResource;
import com.intel.podm.client.resources.ODataId;
import com.velvera.ssm.exception.Errors;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CmmSwitchResourceController extends AbstractResourceController<CmmSwitchResourceController>{


    private static Logger logger = LoggerFactory.getLogger(CmmSwitchResourceController.class);

    /**
     * Reads the collection for chassis 1 at a fixed path; its members are links to switches, not
     * switch data.
     */
    public MembersListResource getSwitchMembersListResource() throws ResourceRequestException {
        return getWebClient()
                .doGet(URI.create("/redfish/v1/Chassis/1/Switch"),
                        MembersListResource.class)
                ;
    }

    /**
     * Fetches one switch by its link; getSwitches passes each member's URI here.
     */
    public CmmSwitchResource getSwitchResource(URI odataId) throws ResourceRequestException {
        return getWebClient()
                .doGet(odataId,
                        CmmSwitchResource.class)
                ;
    }


    /**
     * URI.create throws IllegalArgumentException if the string is not a valid URI, before any
     * request is made.
     */
    public CmmSwitchResource getSwitchResource(String odataId) throws ResourceRequestException {
        return getSwitchResource(URI.create(odataId));
    }

    /**
     * Costs one request for the collection plus one per member, so three switches mean four GETs;
     * the result keeps the order of the members list.
     */
    public List<CmmSwitchStatus> getSwitches() throws ResourceRequestException{
        MembersListResource memberListResource = getSwitchMembersListResource();

        List<ODataId> list = memberListResource.getMembers();
        logger.debug("switch size={}", list.size());

        return list.stream()
                .map(this::getSwitchStatus)
                .collect(Collectors.toList())
                ;
    }

    /**
     * The checked exception is converted through Errors.asRuntime because a stream map function
     * cannot throw checked exceptions, so the first switch that fails ends the whole getSwitches
     * call.
     */
    private CmmSwitchStatus getSwitchStatus(ODataId odataId) {
        try {
            CmmSwitchResource cmmResource = getSwitchResource(odataId.toUri());
            return setSwitchInternal(cmmResource);
        } catch (ResourceRequestException e) {
            throw Errors.asRuntime(e);
        }
    }

    /**
     * Optional fields become null through orElse(null); state and health stay unset when no status
     * is assigned, and health is set only when the status carries one.
     */
    private CmmSwitchStatus setSwitchInternal(CmmSwitchResource cmmResource) {

        CmmSwitchStatus cmmSwitchStatus = new CmmSwitchStatus();
        cmmSwitchStatus.setName(cmmResource.getName());
        cmmSwitchStatus.setLocation(cmmResource.getLocation().orElse(null));

        if (cmmResource.getStatus().isAssigned()) {
            cmmSwitchStatus.setState(Optional.of(cmmResource.getStatus().get().getState().getValue()));
            if (cmmResource.getStatus().get().getHealth() != null) {
                cmmSwitchStatus.setHealth(Optional.of(cmmResource.getStatus().get().getHealth().getValue()));
            }
            
        }
        cmmSwitchStatus.setSwitchType(cmmResource.getSwitchType().orElse(null));
        cmmSwitchStatus.setModuleName(cmmResource.getModuleName().orElse(null));
        // Power status is a wrapper checked with isAssigned before get, so an unassigned value is
        // stored as null.
        cmmSwitchStatus.setPowerStatus(cmmResource.getPowerStatus().isAssigned() ? cmmResource.getPowerStatus().get().getValue() : null);
        cmmSwitchStatus.setUID(cmmResource.getUID().orElse(null));
        cmmSwitchStatus.setFWVersion(cmmResource.getFWVersion().orElse(null));
        cmmSwitchStatus.setPowerConsumption(cmmResource.getPowerConsumption().orElse(null));


        // only the first network configuration is reported
        if (cmmResource.getNetworkConfig().isAssigned()) {
            List<NetworkConfig> networkConfigList =  cmmResource.getNetworkConfig().get();
            cmmSwitchStatus.setIPConfig(networkConfigList.get(0).getIPConfig());
            cmmSwitchStatus.setIPAddr(networkConfigList.get(0).getIPAddr());
            cmmSwitchStatus.setSubnetMask(networkConfigList.get(0).getSubnetMask());
            cmmSwitchStatus.setGateway(networkConfigList.get(0).getGateway());
        }

        cmmSwitchStatus.setGaMgmt1MACAddress(cmmResource.getGaMgmt1MACAddress().orElse(null));
        cmmSwitchStatus.setGaMgmt2MACAddress(cmmResource.getGaMgmt2MACAddress().orElse(null));

        cmmSwitchStatus.setManufacturer(cmmResource.getManufacturer().orElse(null));
        cmmSwitchStatus.setSerialNumber(cmmResource.getSerialNumber().orElse(null));
        cmmSwitchStatus.setVersion(cmmResource.getVersion().orElse(null));
        cmmSwitchStatus.setAssetTag(cmmResource.getAssetTag().orElse(null));
        return  cmmSwitchStatus;
    }
}
