// Stand-in for the PODM Redfish client's Chassis resource, written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.common.types.IndicatorLed;
import com.intel.podm.common.types.Ref;
import com.velvera.ssm.redfish.chassis.PhysicalSecurity;

import static com.intel.podm.common.types.Ref.unassigned;

@OdataTypes("#Chassis(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)Chassis")
public class ChassisResource extends ExternalServiceResourceImpl {
    @JsonProperty("IndicatorLED")
    private Ref<IndicatorLed> indicatorLed = unassigned();

    @JsonProperty("PhysicalSecurity")
    private PhysicalSecurity physicalSecurity;

    @JsonProperty("PartNumber")
    private Ref<String> partNumber = unassigned();

    @JsonProperty("SerialNumber")
    private Ref<String> serialNumber = unassigned();

    @JsonProperty("Manufacturer")
    private Ref<String> manufacturer = unassigned();

    @JsonProperty("Model")
    private Ref<String> model = unassigned();

    @JsonProperty("AssetTag")
    private Ref<String> assetTag = unassigned();

    /** Blades collection of a CMM; null when the chassis has none. */
    @JsonProperty("Blade")
    private ODataId blade;

    @JsonProperty("PCIeDevices")
    private ODataId pcieDevices;

    @JsonProperty("Oem")
    private Oem oem = new Oem();

    public Ref<IndicatorLed> getIndicatorLed() {
        return indicatorLed;
    }

    /** @return the "PhysicalSecurity" object, or null when absent */
    public PhysicalSecurity getPhysicalSecurity() {
        return physicalSecurity;
    }

    public Ref<String> getPartNumber() {
        return partNumber;
    }

    public Ref<String> getSerialNumber() {
        return serialNumber;
    }

    public Ref<String> getManufacturer() {
        return manufacturer;
    }

    public Ref<String> getModel() {
        return model;
    }

    public Ref<String> getAssetTag() {
        return assetTag;
    }

    public ODataId getBlade() {
        return blade;
    }

    public ODataId getPCIeDevices() {
        return pcieDevices;
    }

    public Ref<String> getBoardSerialNumber() {
        return oem.supermicro.boardSerialNumber;
    }

    public Ref<String> getMiddlePlaneProductName() {
        return oem.supermicro.middlePlaneProductName;
    }

    public Ref<String> getMiddlePlaneProductSerialNumber() {
        return oem.supermicro.middlePlaneProductSerialNumber;
    }

    public Ref<String> getBoardId() {
        return oem.supermicro.boardId;
    }

    public Ref<String> getGUID() {
        return oem.supermicro.guid;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class Oem {
        @JsonProperty("Supermicro")
        private Supermicro supermicro = new Supermicro();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class Supermicro {
        @JsonProperty("BoardSerialNumber")
        private Ref<String> boardSerialNumber = unassigned();

        @JsonProperty("MiddlePlaneProductName")
        private Ref<String> middlePlaneProductName = unassigned();

        @JsonProperty("MiddlePlaneProductSerialNumber")
        private Ref<String> middlePlaneProductSerialNumber = unassigned();

        @JsonProperty("BoardID")
        private Ref<String> boardId = unassigned();

        @JsonProperty("GUID")
        private Ref<String> guid = unassigned();
    }
}
