// Stand-in for the PODM Redfish client's Thermal resource, written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;

import java.util.ArrayList;
import java.util.List;

@OdataTypes("#Thermal(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)Thermal")
public class ThermalResource extends ExternalServiceResourceImpl {
    @JsonProperty("Temperatures")
    private List<TemperatureItem> temperatures = new ArrayList<>();

    @JsonProperty("Fans")
    private List<ThermalFanItem> fans = new ArrayList<>();

    public List<TemperatureItem> getTemperaturesList() {
        return temperatures;
    }

    public List<ThermalFanItem> getFansList() {
        return fans;
    }
}
