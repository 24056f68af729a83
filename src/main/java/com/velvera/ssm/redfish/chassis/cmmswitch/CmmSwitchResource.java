/*
 * Holds the status of one switch as deserialized from a SwitchStatus JSON payload, with each JSON
 * key bound to its own Ref-wrapped field. Every field starts as unassigned(), so a key absent from
 * the payload, or given as null, leaves its field unassigned instead of null. Several JSON keys
 * contain spaces ("FW Version", "Serial Number"), so a Java-style name cannot stand in for the
 * exact key. The setters swap in a whole Ref, which lets code build or adjust an instance without
 * parsing JSON.
 */
package com.velvera.ssm.redfish.chassis.cmmswitch;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.PowerState;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.Status;
import com.intel.podm.common.types.annotations.AsUnassigned;

import java.util.List;

import static com.intel.podm.common.types.Ref.unassigned;
import static com.intel.podm.common.types.annotations.AsUnassigned.Strategy.WHEN_EMPTY_COLLECTION;
import static com.intel.podm.common.types.annotations.AsUnassigned.Strategy.WHEN_NULL;

/**
 * The pattern accepts "#SwitchStatus.v1_2_0.SwitchStatus", "#SwitchStatus.1.2.0.SwitchStatus" and
 * the unversioned "#SwitchStatus.SwitchStatus".
 */
@OdataTypes("#SwitchStatus(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)SwitchStatus")
public class CmmSwitchResource extends ExternalServiceResourceImpl implements ExternalServiceResource {

    @JsonProperty("Location")
    @AsUnassigned(WHEN_NULL)
    private Ref<String> location = unassigned();
    public Ref<String> getLocation() {
        return location;
    }
    public void setLocation(Ref<String> location) {
        this.location = location;
    }


    @JsonProperty("Status")
    @AsUnassigned(WHEN_NULL)
    private Ref<Status> status = unassigned();
    public Ref<Status> getStatus() {
    	return status;
   	}
    public void setStatus(Ref<Status> status) {
    	this.status = status;
    }




    @JsonProperty("SwitchType")
    @AsUnassigned(WHEN_NULL)
    private Ref<String> switchType = unassigned();
    public Ref<String> getSwitchType() {
        return switchType;
    }
    public void setSwitchType(Ref<String> switchType) {
        this.switchType = switchType;
    }


    @JsonProperty("ModuleName")
    @AsUnassigned(WHEN_NULL)
    private Ref<String> moduleName = unassigned();
    public Ref<String> getModuleName() {
        return moduleName;
    }
    public void setModuleName(Ref<String> moduleName) {
        this.moduleName = moduleName;
    }


    @JsonProperty("PowerStatus")
    @AsUnassigned(WHEN_NULL)
    private Ref<PowerState> powerStatus = unassigned();
    public Ref<PowerState> getPowerStatus() {
        return powerStatus;
    }
    public void setPowerStatus(Ref<PowerState> powerStatus) {
        this.powerStatus = powerStatus;
    }


    @JsonProperty("UID")
    @AsUnassigned(WHEN_NULL)
    private Ref<String> uID = unassigned();
    public Ref<String> getUID() {
        return uID;
    }
    public void setUID(Ref<String> uID) {
        this.uID = uID;
    }


    /**
     * The key must match "FW Version" exactly, space included; renaming the annotation to
     * "FWVersion" would leave this field unassigned.
     */
    @JsonProperty("FW Version")
    @AsUnassigned(WHEN_NULL)
    private Ref<String> fWVersion = unassigned();
    public Ref<String> getFWVersion() {
        return fWVersion;
    }
    public void setFWVersion(Ref<String> fWVersion) {
        this.fWVersion = fWVersion;
    }


    /**
     * The value is kept as text, so any unit or formatting in the payload is kept as given.
     */
    @JsonProperty("Power Consumption")
    @AsUnassigned(WHEN_NULL)
    private Ref<String> powerConsumption = unassigned();
    public Ref<String> getPowerConsumption() {
        return powerConsumption;
    }
    public void setPowerConsumption(Ref<String> powerConsumption) {
        this.powerConsumption = powerConsumption;
    }


    @JsonProperty("DateTimeMode")
    @AsUnassigned(WHEN_NULL)
    private Ref<String> dateTimeMode = unassigned();
    public Ref<String> getDateTimeMode() {
        return dateTimeMode;
    }
    public void setDateTimeMode(Ref<String> dateTimeMode) {
        this.dateTimeMode = dateTimeMode;
    }


    @JsonProperty("DateTime")
    @AsUnassigned(WHEN_NULL)
    private Ref<String> dateTime = unassigned();
    public Ref<String> getDateTime() {
        return dateTime;
    }
    public void setDateTime(Ref<String> dateTime) {
        this.dateTime = dateTime;
    }


    @JsonProperty("NetworkConfig")
    @AsUnassigned({WHEN_NULL, WHEN_EMPTY_COLLECTION})
    private Ref<List<NetworkConfig>> networkConfig = unassigned();
    public Ref<List<NetworkConfig>> getNetworkConfig() {
        return networkConfig;
    }
    public void setNetworkConfig(Ref<List<NetworkConfig>> networkConfig) {
        this.networkConfig = networkConfig;
    }



    /**
     * The key has spaces, and "1" and "2" tell apart the two separate MAC entries held in these
     * fields.
     */
    @JsonProperty("GaMgmt 1 MAC Address")
    @AsUnassigned(WHEN_NULL)
    private Ref<String> gaMgmt1MACAddress = unassigned();
    public Ref<String> getGaMgmt1MACAddress() {
        return gaMgmt1MACAddress;
    }
    public void setGaMgmt1MACAddress(Ref<String> gaMgmt1MACAddress) {
        this.gaMgmt1MACAddress = gaMgmt1MACAddress;
    }


    @JsonProperty("GaMgmt 2 MAC Address")
    @AsUnassigned(WHEN_NULL)
    private Ref<String> gaMgmt2MACAddress = unassigned();
    public Ref<String> getGaMgmt2MACAddress() {
        return gaMgmt2MACAddress;
    }
    public void setGaMgmt2MACAddress(Ref<String> gaMgmt2MACAddress) {
        this.gaMgmt2MACAddress = gaMgmt2MACAddress;
    }


    @JsonProperty("Manufacturer")
    @AsUnassigned(WHEN_NULL)
    private Ref<String> manufacturer = unassigned();
    public Ref<String> getManufacturer() {
        return manufacturer;
    }
    public void setManufacturer(Ref<String> manufacturer) {
        this.manufacturer = manufacturer;
    }


    /**
     * Like "FW Version", this key has a space and must match exactly.
     */
    @JsonProperty("Serial Number")
    @AsUnassigned(WHEN_NULL)
    private Ref<String> serialNumber = unassigned();
    public Ref<String> getSerialNumber() {
        return serialNumber;
    }
    public void setSerialNumber(Ref<String> serialNumber) {
        this.serialNumber = serialNumber;
    }


    @JsonProperty("Version")
    @AsUnassigned(WHEN_NULL)
    private Ref<String> version = unassigned();
    public Ref<String> getVersion() {
        return version;
    }
    public void setVersion(Ref<String> version) {
        this.version = version;
    }


    @JsonProperty("AssetTag")
    @AsUnassigned(WHEN_NULL)
    private Ref<String> assetTag = unassigned();
    public Ref<String> getAssetTag() {
        return assetTag;
    }
    public void setAssetTag(Ref<String> assetTag) {
        this.assetTag = assetTag;
    }
}
