// Stand-in for the PODM Redfish client's power supply item (Power "PowerSupplies"), written from its callers in this
// module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.Status;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PowerSupplyItem {
    @JsonProperty("@odata.id")
    private String oDataId;

    @JsonProperty("MemberId")
    private String memberId;

    @JsonProperty("Name")
    private String name;

    @JsonProperty("Model")
    private String model;

    @JsonProperty("FirmwareVersion")
    private String firmwareVersion;

    @JsonProperty("LineInputVoltage")
    private Double lineInputVoltage;

    @JsonProperty("LastPowerOutputWatts")
    private Double lastPowerOutputWatts;

    @JsonProperty("Status")
    private Status status;

    public String getoDataId() {
        return oDataId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getModel() {
        return model;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public Double getLineInputVoltage() {
        return lineInputVoltage;
    }

    public Double getLastPowerOutputWatts() {
        return lastPowerOutputWatts;
    }

    public Status getStatus() {
        return status;
    }
}
