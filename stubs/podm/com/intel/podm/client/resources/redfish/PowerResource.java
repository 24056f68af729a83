// Stand-in for the PODM Redfish client's Power resource, written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.reader.ResourceSupplier;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;

import java.util.ArrayList;
import java.util.List;

@OdataTypes("#Power(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)Power")
public class PowerResource extends ExternalServiceResourceImpl {
    @JsonProperty("Voltages")
    private List<VoltageItem> voltages = new ArrayList<>();

    @JsonProperty("PowerSupplies")
    private List<PowerSupplyItem> powerSupplies = new ArrayList<>();

    @JsonProperty("PowerControl")
    private List<PowerControlItem> powerControls = new ArrayList<>();

    public List<VoltageItem> getVoltagesList() {
        return voltages;
    }

    public List<PowerSupplyItem> getPowerSuppliesList() {
        return powerSupplies;
    }

    /** The embedded "PowerControl" items; each supplier gives a {@link PowerControlItem}. */
    public Iterable<ResourceSupplier> getPowerControls() {
        return toEmbeddedSuppliers(powerControls);
    }
}
