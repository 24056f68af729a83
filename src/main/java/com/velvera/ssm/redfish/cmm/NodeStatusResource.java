/*
 * Holds one node's status as read from a Redfish-style JSON resource, with one field per JSON
 * property: location, state, power figures, firmware versions, CPU, memory and NIC details, and
 * power policies. Jackson fills the fields from the property names in the annotations. The getters
 * hand out the Ref wrappers, so callers can tell an assigned value from one that never arrived.
 * Most values, numeric ones included, are kept as text; only State and UID map to their own types.
 */
package com.velvera.ssm.redfish.cmm;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;

import static com.intel.podm.common.types.Ref.unassigned;

/**
 * The pattern accepts the type name with a versioned segment of the form .v1_2_3., with a plain
 * dotted version .1.2.3., or with no version at all, so #NodeStatus.v1_0_0.NodeStatus,
 * #NodeStatus.1.0.0.NodeStatus and #NodeStatus.NodeStatus all match.
 */
@OdataTypes("#NodeStatus(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)NodeStatus")
public class NodeStatusResource extends ExternalServiceResourceImpl implements ExternalServiceResource {
    /**
     * Every field starts as unassigned(), and Jackson only writes fields whose property is present
     * in the JSON, so a property the service leaves out keeps that initial value instead of
     * becoming null.
     */
    @JsonProperty("Location")
    private Ref<String> location = unassigned();
    /**
     * State is read into BladeState rather than kept as text, so its JSON value goes through that
     * type's own Jackson mapping.
     */
    @JsonProperty("State")
    private Ref<BladeState> state = unassigned();
    @JsonProperty("BoardModel")
    private Ref<String> boardModel = unassigned();
    @JsonProperty("ProductModel")
    private Ref<String> productModel = unassigned();
    /**
     * Power readings, counts, sizes and speeds from here down are kept as raw strings; callers
     * that need numbers must parse them and cope with whatever format the service sends.
     */
    @JsonProperty("BladeMaxPower")
    private Ref<String> bladeMaxPower = unassigned();
    @JsonProperty("BladeCurrPower")
    private Ref<String> bladeCurrPower = unassigned();
    @JsonProperty("PowerStatus")
    private Ref<String> powerStatus = unassigned();
    @JsonProperty("PostCode")
    private Ref<String> postCode = unassigned();
    @JsonProperty("KVMLaunched")
    private Ref<String> kvmLaunched = unassigned();
    /**
     * UID, like State, is read into its own type instead of a string.
     */
    @JsonProperty("UID")
    private Ref<UID> uid = unassigned();
    @JsonProperty("ErrorStatus")
    private Ref<String> errorStatus = unassigned();
    @JsonProperty("ServerName")
    private Ref<String> serverName = unassigned();
    @JsonProperty("BladeName")
    private Ref<String> bladeName = unassigned();
    @JsonProperty("BMCIP")
    private Ref<String> bmcIp = unassigned();
    @JsonProperty("BMCVer")
    private Ref<String> bmcVer = unassigned();
    @JsonProperty("BIOSVer")
    private Ref<String> biosVer = unassigned();
    @JsonProperty("BIOSBuildDate")
    private Ref<String> biosBuildDate = unassigned();
    @JsonProperty("NumberOfCPU")
    private Ref<String> numberOfCpu = unassigned();
    @JsonProperty("CPUID")
    private Ref<String> cpuId = unassigned();
    @JsonProperty("CPUSpeed")
    private Ref<String> cpuSpeed = unassigned();
    @JsonProperty("NumberOfDIMM")
    private Ref<String> numberOfDimm = unassigned();
    @JsonProperty("MemorySize")
    private Ref<String> memorySize = unassigned();
    @JsonProperty("MemorySpeed")
    private Ref<String> memorySpeed = unassigned();
    @JsonProperty("NumberOfNIC")
    private Ref<String> numberOfNic = unassigned();
    @JsonProperty("NIC1MAC")
    private Ref<String> nic1Mac = unassigned();
    @JsonProperty("NIC2MAC")
    private Ref<String> nic2Mac = unassigned();
    @JsonProperty("PwrFailPolicy")
    private Ref<String> powerFailPolicy = unassigned();
    @JsonProperty("PwrCap")
    private Ref<String> powerCap = unassigned();
    @JsonProperty("ACLostPolicy")
    private Ref<String> acLostPolicy = unassigned();

    /**
     * Each getter returns the Ref wrapper itself, not its value, so the caller decides how to
     * treat an unassigned property.
     */
    public Ref<String> getLocation() {
        return location;
    }

    public Ref<BladeState> getState() {
        return state;
    }

    public Ref<String> getBoardModel() {
        return boardModel;
    }

    public Ref<String> getProductModel() {
        return productModel;
    }

    public Ref<String> getBladeMaxPower() {
        return bladeMaxPower;
    }

    public Ref<String> getBladeCurrPower() {
        return bladeCurrPower;
    }

    public Ref<String> getPowerStatus() {
        return powerStatus;
    }

    public Ref<String> getPostCode() {
        return postCode;
    }

    public Ref<String> getKvmLaunched() {
        return kvmLaunched;
    }

    public Ref<UID> getUid() {
        return uid;
    }

    public Ref<String> getErrorStatus() {
        return errorStatus;
    }

    public Ref<String> getServerName() {
        return serverName;
    }

    public Ref<String> getBladeName() {
        return bladeName;
    }

    public Ref<String> getBmcIp() {
        return bmcIp;
    }

    public Ref<String> getBmcVer() {
        return bmcVer;
    }

    public Ref<String> getBiosVer() {
        return biosVer;
    }

    public Ref<String> getBiosBuildDate() {
        return biosBuildDate;
    }

    public Ref<String> getNumberOfCpu() {
        return numberOfCpu;
    }

    public Ref<String> getCpuId() {
        return cpuId;
    }

    public Ref<String> getCpuSpeed() {
        return cpuSpeed;
    }

    public Ref<String> getNumberOfDimm() {
        return numberOfDimm;
    }

    public Ref<String> getMemorySize() {
        return memorySize;
    }

    public Ref<String> getMemorySpeed() {
        return memorySpeed;
    }

    public Ref<String> getNumberOfNic() {
        return numberOfNic;
    }

    public Ref<String> getNic1Mac() {
        return nic1Mac;
    }

    public Ref<String> getNic2Mac() {
        return nic2Mac;
    }

    public Ref<String> getPowerFailPolicy() {
        return powerFailPolicy;
    }

    public Ref<String> getPowerCap() {
        return powerCap;
    }

    public Ref<String> getAcLostPolicy() {
        return acLostPolicy;
    }
}
