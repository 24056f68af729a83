// Stand-in for the PODM Redfish client's Memory (DIMM) resource, written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.Status;

import static com.intel.podm.common.types.Ref.unassigned;

@OdataTypes("#Memory(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)Memory")
public class MemoryResource extends ExternalServiceResourceImpl {
    @JsonProperty("DeviceLocator")
    private Ref<String> deviceLocator = unassigned();

    @JsonProperty("Manufacturer")
    private Ref<String> manufacturer = unassigned();

    @JsonProperty("PartNumber")
    private Ref<String> partNumber = unassigned();

    @JsonProperty("SerialNumber")
    private Ref<String> serialNumber = unassigned();

    @JsonProperty("CapacityMiB")
    private Ref<Integer> capacityMib = unassigned();

    @JsonProperty("DataWidthBits")
    private Ref<Integer> dataWidthBits = unassigned();

    @JsonProperty("BusWidthBits")
    private Ref<Integer> busWidthBits = unassigned();

    @JsonProperty("OperatingSpeedMhz")
    private Ref<Integer> operatingSpeedMhz = unassigned();

    /** Redfish MemoryType string, e.g. "DRAM". */
    @JsonProperty("MemoryType")
    private Ref<String> memoryType = unassigned();

    @JsonProperty("MemoryLocation")
    private MemoryLocation memoryLocation;

    @JsonProperty("Status")
    private Ref<Status> status = unassigned();

    public Ref<String> getDeviceLocator() {
        return deviceLocator;
    }

    public Ref<String> getManufacturer() {
        return manufacturer;
    }

    public Ref<String> getPartNumber() {
        return partNumber;
    }

    public Ref<String> getSerialNumber() {
        return serialNumber;
    }

    public Ref<Integer> getCapacityMib() {
        return capacityMib;
    }

    public Ref<Integer> getDataWidthBits() {
        return dataWidthBits;
    }

    public Ref<Integer> getBusWidthBits() {
        return busWidthBits;
    }

    public Ref<Integer> getOperatingSpeedMhz() {
        return operatingSpeedMhz;
    }

    public Ref<String> getMemoryType() {
        return memoryType;
    }

    /** @return the "MemoryLocation" object, or null when absent */
    public MemoryLocation getMemoryLocation() {
        return memoryLocation;
    }

    public Ref<Status> getStatus() {
        return status;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MemoryLocation {
        @JsonProperty("Channel")
        private Ref<Integer> channel = unassigned();

        @JsonProperty("MemoryController")
        private Ref<Integer> memoryController = unassigned();

        @JsonProperty("Slot")
        private Ref<Integer> slot = unassigned();

        @JsonProperty("Socket")
        private Ref<Integer> socket = unassigned();

        public Ref<Integer> getChannel() {
            return channel;
        }

        public Ref<Integer> getMemoryController() {
            return memoryController;
        }

        public Ref<Integer> getSlot() {
            return slot;
        }

        public Ref<Integer> getSocket() {
            return socket;
        }
    }
}
