// Stand-in for the PODM Redfish client's ComputerSystem resource, written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.reader.ResourceSupplier;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.common.types.PowerState;
import com.intel.podm.common.types.Ref;

import static com.intel.podm.common.types.Ref.unassigned;

@OdataTypes("#ComputerSystem(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)ComputerSystem")
public class ComputerSystemResource extends ExternalServiceResourceImpl {
    @JsonProperty("PowerState")
    private Ref<PowerState> powerState = unassigned();

    @JsonProperty("BiosVersion")
    private Ref<String> biosVersion = unassigned();

    @JsonProperty("PartNumber")
    private Ref<String> partNumber = unassigned();

    @JsonProperty("SerialNumber")
    private Ref<String> serialNumber = unassigned();

    @JsonProperty("Boot")
    private Boot boot;

    @JsonProperty("Bios")
    private ODataId bios;

    @JsonProperty("Oem")
    private Oem oem = new Oem();

    public Ref<PowerState> getPowerState() {
        return powerState;
    }

    public Ref<String> getBiosVersion() {
        return biosVersion;
    }

    public Ref<String> getPartNumber() {
        return partNumber;
    }

    public Ref<String> getSerialNumber() {
        return serialNumber;
    }

    /** @return the "Boot" object, or null when absent */
    public Boot getBootObject() {
        return boot;
    }

    /** @return the "Bios" link, or null when absent */
    public ODataId getBios() {
        return bios;
    }

    /** The node manager linked at Oem.Supermicro.NodeManager. */
    public ResourceSupplier getNodeManagerResourceSupplier() {
        return toSupplier(oem.supermicro.nodeManager);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class Oem {
        @JsonProperty("Supermicro")
        private Supermicro supermicro = new Supermicro();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class Supermicro {
        @JsonProperty("NodeManager")
        private ODataId nodeManager;
    }
}
