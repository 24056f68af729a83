// Stand-in for the PODM Redfish client's storage controller (embedded in Storage "StorageControllers"), written from
// its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.BiosBootModeType;
import com.intel.podm.common.types.Protocol;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.Status;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import static com.intel.podm.common.types.Ref.unassigned;

/**
 * Bound inline by its StorageResource; the patterns only matter if a controller is read by its own URI.
 */
@OdataTypes({
    "#StorageController(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)StorageController",
    "#Storage(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)StorageController"
})
public class StorageControllerResource extends ExternalServiceResourceImpl {
    @JsonProperty("Manufacturer")
    private String manufacturer;

    @JsonProperty("Model")
    private String model;

    @JsonProperty("SerialNumber")
    private String serialNumber;

    @JsonProperty("FirmwareVersion")
    private String firmwareVersion;

    @JsonProperty("BiosBootMode")
    private Ref<BiosBootModeType> biosBootMode = unassigned();

    @JsonProperty("JbodMode")
    private Ref<String> jbodMode = unassigned();

    @JsonProperty("Status")
    private Ref<Status> status = unassigned();

    @JsonProperty("SupportedDeviceProtocols")
    private List<Protocol> supportedDeviceProtocols = new ArrayList<>();

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public Ref<BiosBootModeType> getBiosBootMode() {
        return biosBootMode;
    }

    public Ref<String> getJbodMode() {
        return jbodMode;
    }

    public Ref<Status> getStatus() {
        return status;
    }

    public Collection<Protocol> getSupportedDeviceProtocols() {
        return supportedDeviceProtocols;
    }
}
