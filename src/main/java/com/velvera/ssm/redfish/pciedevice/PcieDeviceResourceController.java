/*
 * Fetches PCIe device and device-function resources from a Redfish service through the inherited
 * web client. getPcieDevices reads the PCIe member list of chassis 1, classifies each member by
 * the last segment of its URI, and fetches only members whose type passes the caller's predicate.
 * getPcieDeviceFunctionResource then expands one fetched device's functions collection. Checked
 * request failures inside stream lambdas are rethrown as runtime exceptions through
 * Errors.asRuntime.
 */
package com.velvera.ssm.redfish.pciedevice;

import com.intel.podm.client.resources.MembersListResource;
import com.intel.podm.client.resources.redfish.ChassisResource;
import com.intel.podm.client.resources.redfish.PcieDeviceFunctionResource;
import com.intel.podm.client.resources.redfish.PcieDeviceResource;
import com.velvera.ssm.exception.Errors;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class PcieDeviceResourceController extends AbstractResourceController<PcieDeviceResourceController> {

    /**
     * The predicate sees the derived type, not the resource: a member at ".../PCIeDevices/GPU0"
     * yields "GPU0", which classifies as GPU before any fetch of that member.
     */
    public List<PcieDeviceResource> getPcieDevices(Predicate<PcieEnum> filter) throws ResourceRequestException {
        MembersListResource membersList = getPcieDeviceListResource();
        if (membersList.getMembers().isEmpty()) {
            return Collections.emptyList();
        }
        
        return membersList.getMembers().stream().filter(ele -> {
            return filter.test(findPcieType(getLastSegment(ele.toUri())));
        }).map(ele -> {
            try {
                return getWebClient().doGet(ele.toUri(), PcieDeviceResource.class);
            } catch (ResourceRequestException e) {
                // Lambdas cannot throw the checked exception, so it is wrapped; the first failed
                // fetch aborts the whole list.
                throw Errors.asRuntime(e);
            } 
        }).collect(Collectors.toList());
    }
    
    public List<PcieDeviceFunctionResource> getPcieDeviceFunctionResource(PcieDeviceResource pcieDeviceResource) throws ResourceRequestException{
        // A device without a functions link gives an empty list and makes no request.
        if (pcieDeviceResource.getPcieFunctions() == null || pcieDeviceResource.getPcieFunctions().toUri() == null) {
            return Collections.emptyList();
        }
        MembersListResource pcieDeviceFunctionList = getWebClient().doGet(pcieDeviceResource.getPcieFunctions().toUri(),MembersListResource.class);
            return pcieDeviceFunctionList.getMembers().stream().map(ele -> {
                try {
                    return getWebClient().doGet(ele.toUri(), PcieDeviceFunctionResource.class);
                } catch (ResourceRequestException e) {
                    throw Errors.asRuntime(e);
                }
            }).collect(Collectors.toList());
    }
    
    // Classifies a device by the first enum name contained in its id
    private PcieEnum findPcieType(String type) {
        // Constants are tried in declaration order and only the id is upper-cased, so "nic1"
        // matches NIC, and an id containing both "GPU" and "NIC" becomes GPU.
        for (PcieEnum pcieEnum : PcieEnum.values()) {
            if (type.toUpperCase().contains(pcieEnum.toString())) {
                return pcieEnum;
            }
        }
        return PcieEnum.UNKNOWN;
    }
    
    
    private String getLastSegment(URI uri) {
        String path = uri.getPath();
        // With no slash, lastIndexOf gives -1 and the whole path is returned; a trailing slash
        // gives an empty string, which classifies as UNKNOWN.
        return path.substring(path.lastIndexOf('/') + 1);
    }
    
    private MembersListResource getPcieDeviceListResource() throws ResourceRequestException {
        // The chassis path is fixed, and the collection is requested only when the chassis
        // advertises a PCIe devices link; otherwise a new, unfetched members resource is returned.
        ChassisResource chassisResource = getWebClient().doGet(URI.create("/redfish/v1/Chassis/1"),ChassisResource.class);
        if (chassisResource.getPCIeDevices() == null) {
            return new MembersListResource();
        }
        return getWebClient().doGet(URI.create("/redfish/v1/Chassis/1/PCIeDevices"),MembersListResource.class);
    }
}
