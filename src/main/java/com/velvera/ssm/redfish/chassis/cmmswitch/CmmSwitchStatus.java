/*
 * Carries the switch status as plain Java values, with no JSON bindings, so other code can read it
 * directly. Most fields are nullable strings. State and health are Optionals that start empty, so
 * an unknown value reads as absent rather than null. A single set of IP fields sits here next to
 * the list-shaped network settings of the JSON resource, along with an initialized field that has
 * no JSON counterpart in the resource.
 */
package com.velvera.ssm.redfish.chassis.cmmswitch;

import java.util.Optional;

/**
 * Has no logic: each getter returns the field as last set, and every String field is null until
 * set.
 */
public class CmmSwitchStatus {




    private String name;
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    private String location;
    public String getLocation() {
        return location;
    }
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Starts as Optional.empty() so getState never returns null unless setState is handed null.
     */
    private Optional<String> state = Optional.empty();

    public Optional<String> getState() {
    	return state;
	}
    public void setState(Optional<String> state) {
    	this.state = state;
    }

    private String switchType;
    public String getSwitchType() {
        return switchType;
    }
    public void setSwitchType(String switchType) {
        this.switchType = switchType;
    }

    private String moduleName;
    public String getModuleName() {
        return moduleName;
    }
    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * Kept as a string, unlike the PowerState type on the JSON resource.
     */
    private String powerStatus;
    public String getPowerStatus() {
        return powerStatus;
    }
    public void setPowerStatus(String powerStatus) {
        this.powerStatus = powerStatus;
    }

    private String uID;
    public String getUID() {
        return uID;
    }
    public void setUID(String uID) {
        this.uID = uID;
    }

    /**
     * Follows the same rule as state: empty by default, and null only if setHealth is handed null.
     */
    private Optional<String> health = Optional.empty();

	public Optional<String> getHealth() {
		return health;
	}
	public void setHealth(Optional<String> health) {
		this.health = health;
	}

	private String fWVersion;
	public String getFWVersion() {
        return fWVersion;
    }
    public void setFWVersion(String fWVersion) {
        this.fWVersion = fWVersion;
    }

    private String powerConsumption;
    public String getPowerConsumption() {
        return powerConsumption;
    }
    public void setPowerConsumption(String powerConsumption) {
        this.powerConsumption = powerConsumption;
    }

    /**
     * These four fields hold one IP configuration, while the JSON resource carries a list of them,
     * so at most one list entry fits here.
     */
    private String iPConfig;
    public String getIPConfig() {
        return iPConfig;
    }
    public void setIPConfig(String iPConfig) {
        this.iPConfig = iPConfig;
    }

    private String iPAddr;
    public String getIPAddr() {
        return iPAddr;
    }
    public void setIPAddr(String iPAddr) {
        this.iPAddr = iPAddr;
    }

    private String subnetMask;
    public String getSubnetMask() {
        return subnetMask;
    }
    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }

    private String gateway;
    public String getGateway() {
        return gateway;
    }
    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    private String gaMgmt1MACAddress;
    public String getGaMgmt1MACAddress() {
        return gaMgmt1MACAddress;
    }
    public void setGaMgmt1MACAddress(String gaMgmt1MACAddress) {
        this.gaMgmt1MACAddress = gaMgmt1MACAddress;
    }

    private String gaMgmt2MACAddress;
    public String getGaMgmt2MACAddress() {
        return gaMgmt2MACAddress;
    }
    public void setGaMgmt2MACAddress(String gaMgmt2MACAddress) {
        this.gaMgmt2MACAddress = gaMgmt2MACAddress;
    }

    /**
     * Stored as a string even though the name suggests a yes/no value; the class neither parses
     * nor checks it.
     */
    private String initialized;
    public String getInitialized() {
        return initialized;
    }
    public void setInitialized(String initialized) {
        this.initialized = initialized;
    }

    private String manufacturer;
    public String getManufacturer() {
        return manufacturer;
    }
    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    private String serialNumber;
    public String getSerialNumber() {
        return serialNumber;
    }
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    private String version;
    public String getVersion() {
        return version;
    }
    public void setVersion(String version) {
        this.version = version;
    }

    private String assetTag;
    public String getAssetTag() {
        return assetTag;
    }
    /**
     * Any string is accepted, null included.
     */
    public void setAssetTag(String assetTag) {
        this.assetTag = assetTag;
    }
}
