/*
 * Gathers status and inventory values for one blade in a mutable holder that callers fill through
 * setters and read through getters. Nearly every value is kept as raw text, with no parsing, range
 * check or default, so any field never set reads back as null. Each setter writes only its own
 * field, and no method checks that related values agree.
 */
package com.velvera.ssm.redfish.cmm;

import com.velvera.ssm.bmc.cmm.blades.data.CmmBladeState;

/**
 * Fields are plain and unsynchronized, so an object filled on one thread and read on another needs
 * outside coordination.
 */
public class NodeStatus {
    /**
     * Holds whatever the caller set; nothing here derives it from name, location or any other
     * field.
     */
    private String id;
    private String name;
    private String location;
    /**
     * Typed as CmmBladeState, a different type from the BladeState that BladeObject reads, so
     * filling this from a BladeObject needs a conversion between them.
     */
    private CmmBladeState state;
    private String boardModel;
    private String productModel;
    /**
     * Power values are strings, so units and number format depend on the caller. Arithmetic needs
     * parsing first, which fails on null or non-numeric text.
     */
    private String bladeMaxPower;
    private String bladeCurrPower;
    private String powerStatus;
    /**
     * Stored as text exactly as set, with no format check.
     */
    private String postCode;
    private String kvmLaunched;
    /**
     * The getter hands back the stored UID reference itself, not a copy, so both holders see
     * changes made through either.
     */
    private UID uid;
    private String errorStatus;
    private String serverName;
    private String bladeName;
    /**
     * No address validation, so IPv4 text, IPv6 text or an empty string are all accepted alike.
     */
    private String bmcIp;
    private String bmcVer;
    private String biosVer;
    private String biosBuildDate;
    /**
     * Counts are strings: "2" must go through Integer.parseInt before use, which throws
     * NumberFormatException on null or "".
     */
    private String numberOfCpu;
    private String cpuId;
    private String cpuSpeed;
    private String numberOfDimm;
    private String memorySize;
    private String memorySpeed;
    private String numberOfNic;
    /**
     * There are only two MAC slots, and numberOfNic is never compared with them. A count of "4"
     * still leaves room for just two addresses.
     */
    private String nic1Mac;
    private String nic2Mac;
    /**
     * The policy fields take free text; no enumeration limits their values.
     */
    private String powerFailPolicy;
    private String powerCap;
    private String acLostPolicy;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public CmmBladeState getState() {
        return state;
    }

    /**
     * Passing null clears the state, and getState then returns null.
     */
    public void setState(CmmBladeState state) {
        this.state = state;
    }

    public String getBoardModel() {
        return boardModel;
    }

    public void setBoardModel(String boardModel) {
        this.boardModel = boardModel;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getBladeMaxPower() {
        return bladeMaxPower;
    }

    public void setBladeMaxPower(String bladeMaxPower) {
        this.bladeMaxPower = bladeMaxPower;
    }

    public String getBladeCurrPower() {
        return bladeCurrPower;
    }

    public void setBladeCurrPower(String bladeCurrPower) {
        this.bladeCurrPower = bladeCurrPower;
    }

    public String getPowerStatus() {
        return powerStatus;
    }

    public void setPowerStatus(String powerStatus) {
        this.powerStatus = powerStatus;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getKvmLaunched() {
        return kvmLaunched;
    }

    public void setKvmLaunched(String kvmLaunched) {
        this.kvmLaunched = kvmLaunched;
    }

    public UID getUid() {
        return uid;
    }

    public void setUid(UID uid) {
        this.uid = uid;
    }

    public String getErrorStatus() {
        return errorStatus;
    }

    public void setErrorStatus(String errorStatus) {
        this.errorStatus = errorStatus;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getBladeName() {
        return bladeName;
    }

    public void setBladeName(String bladeName) {
        this.bladeName = bladeName;
    }

    public String getBmcIp() {
        return bmcIp;
    }

    public void setBmcIp(String bmcIp) {
        this.bmcIp = bmcIp;
    }

    public String getBmcVer() {
        return bmcVer;
    }

    public void setBmcVer(String bmcVer) {
        this.bmcVer = bmcVer;
    }

    public String getBiosVer() {
        return biosVer;
    }

    public void setBiosVer(String biosVer) {
        this.biosVer = biosVer;
    }

    public String getBiosBuildDate() {
        return biosBuildDate;
    }

    public void setBiosBuildDate(String biosBuildDate) {
        this.biosBuildDate = biosBuildDate;
    }

    public String getNumberOfCpu() {
        return numberOfCpu;
    }

    public void setNumberOfCpu(String numberOfCpu) {
        this.numberOfCpu = numberOfCpu;
    }

    public String getCpuId() {
        return cpuId;
    }

    public void setCpuId(String cpuId) {
        this.cpuId = cpuId;
    }

    public String getCpuSpeed() {
        return cpuSpeed;
    }

    public void setCpuSpeed(String cpuSpeed) {
        this.cpuSpeed = cpuSpeed;
    }

    public String getNumberOfDimm() {
        return numberOfDimm;
    }

    public void setNumberOfDimm(String numberOfDimm) {
        this.numberOfDimm = numberOfDimm;
    }

    public String getMemorySize() {
        return memorySize;
    }

    public void setMemorySize(String memorySize) {
        this.memorySize = memorySize;
    }

    public String getMemorySpeed() {
        return memorySpeed;
    }

    public void setMemorySpeed(String memorySpeed) {
        this.memorySpeed = memorySpeed;
    }

    public String getNumberOfNic() {
        return numberOfNic;
    }

    public void setNumberOfNic(String numberOfNic) {
        this.numberOfNic = numberOfNic;
    }

    public String getNic1Mac() {
        return nic1Mac;
    }

    public void setNic1Mac(String nic1Mac) {
        this.nic1Mac = nic1Mac;
    }

    public String getNic2Mac() {
        return nic2Mac;
    }

    public void setNic2Mac(String nic2Mac) {
        this.nic2Mac = nic2Mac;
    }

    public String getPowerFailPolicy() {
        return powerFailPolicy;
    }

    public void setPowerFailPolicy(String powerFailPolicy) {
        this.powerFailPolicy = powerFailPolicy;
    }

    public String getPowerCap() {
        return powerCap;
    }

    public void setPowerCap(String powerCap) {
        this.powerCap = powerCap;
    }

    public String getAcLostPolicy() {
        return acLostPolicy;
    }

    public void setAcLostPolicy(String acLostPolicy) {
        this.acLostPolicy = acLostPolicy;
    }
}
