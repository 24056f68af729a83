/*
 * Reads DIMM inventory from the BMC's Redfish Memory collection under system 1 and flattens each
 * member into a PhysicalMemory of display strings. getPhysicalMemoryList fetches the member list,
 * then setPhysicalMemory fetches each member's memory resource by its link and copies the fields.
 * A request failure inside the stream is rethrown unchecked, so one failing member aborts the
 * whole list.
 */
package com.velvera.ssm.redfish.memory;

import com.intel.podm.client.resources.MembersListResource;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.client.resources.redfish.MemoryResource;
import com.intel.podm.common.types.Status;
import com.velvera.ssm.common.Converter;
import com.velvera.ssm.common.StringUtil;
import com.velvera.ssm.exception.Errors;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemoryResourceController extends AbstractResourceController<MemoryResourceController> {

    private static Logger logger = LoggerFactory.getLogger(MemoryResourceController.class);
    /**
     * The collection path is fixed to system 1, so no other system is read.
     */
    public MembersListResource getMemeoryMembersListResource() throws ResourceRequestException {
        return getWebClient().doGet(URI.create("/redfish/v1/Systems/1/Memory"), MembersListResource.class);
    }

    public MemoryResource getMemoryResource(URI odataId) throws ResourceRequestException {
        return getWebClient().doGet(odataId, MemoryResource.class);
    }

    /**
     * Parses the string with URI.create, so a malformed id raises IllegalArgumentException before
     * any request is made.
     */
    public MemoryResource getMemoryResource(String odataId) throws ResourceRequestException {
        return getMemoryResource(URI.create(odataId));
    }

    public List<PhysicalMemory> getPhysicalMemoryList() throws ResourceRequestException {
        MembersListResource members = getMemeoryMembersListResource();
        logger.debug("memory resourc size={}", members.getMembers().size());
        // Returns Collections.emptyList, which callers cannot modify, when no members are listed.
        if (members.getMembers().isEmpty()) {
            return Collections.emptyList();
        } else {
            return members
                    .getMembers()
                    .stream()
                    .map(this::setPhysicalMemory)
                    .collect(Collectors.toList());
        }
    }

    /**
     * Used as a stream mapping function, which cannot throw the checked ResourceRequestException,
     * so the failure is wrapped with Errors.asRuntime.
     */
    private PhysicalMemory setPhysicalMemory(ODataId odataId) {
        try {
            MemoryResource resource = getMemoryResource(odataId.toUri());
            PhysicalMemory memory = new PhysicalMemory();
            memory.setDescription("Physical Memory");
            // These fields call get() without checking assignment, unlike the memory type and
            // status below, so the resource is expected to carry each of them.
            memory.setDeviceLocator(resource.getDeviceLocator().get());
            memory.setManufacturer(resource.getManufacturer().get());
            memory.setPartNumber(resource.getPartNumber().get());
            // Capacity is reported in MiB, and the unit is appended before Converter.toBytes turns
            // it into a byte count; for example, 16384 becomes "16384MB" before conversion, and
            // the result is stored as text.
            memory.setCapacity(String.valueOf(Converter.toBytes(StringUtil.apendStrings(resource.getCapacityMib().get(), "MB"))));
            memory.setDataWidth(String.valueOf(resource.getDataWidthBits().get()));
            memory.setTotalWidth(String.valueOf(resource.getBusWidthBits().get()));
            memory.setSerialNumber(resource.getSerialNumber().get());
            // Speed is stored with its unit, so 2933 becomes "2933 MHz".
            memory.setSpeed(StringUtil.apendStrings(String.valueOf(resource.getOperatingSpeedMhz().get()), " MHz"));
            // Optional parts are copied only when assigned or present; otherwise the
            // PhysicalMemory keeps its defaults.
            if (resource.getMemoryType().isAssigned()) {
                memory.setMemoryType(String.valueOf(resource.getMemoryType().get()));
            }
            // The flag tells consumers that channel, controller, slot and socket were filled in.
            if (resource.getMemoryLocation() != null) {
                memory.setMemoryLocationExist(true);
                memory.setChannel(String.valueOf(resource.getMemoryLocation().getChannel().get()));
                memory.setMemoryController(String.valueOf(resource.getMemoryLocation().getMemoryController().get()));
                memory.setSlot(String.valueOf(resource.getMemoryLocation().getSlot().get()));
                memory.setSocket(String.valueOf(resource.getMemoryLocation().getSocket().get()));
            }
            // State and health are set separately, so either one stays unset when the BMC omits
            // it.
            if (resource.getStatus().isAssigned()) {
                Status memStatus = resource.getStatus().get();
                if (memStatus.getState() != null) {
                    memory.setState(memStatus.getState().getValue());
                }
                if (memStatus.getHealth() != null) {
                    memory.setHealth(memStatus.getHealth().getValue());
                }
            }
            return memory;
        } catch (ResourceRequestException e) {
            throw Errors.asRuntime(e);
        }
    }
}
