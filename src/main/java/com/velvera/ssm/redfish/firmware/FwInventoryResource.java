/*
 * Holds one Redfish software inventory entry as read from the service: update flag, version,
 * software id, status, manufacturer, release date, write protection and a vendor Oem block
 * carrying a unique filename. Each Ref field starts unassigned, so a property absent from the
 * response can be told apart from one that carried a value, and callers read them through the
 * getters.
 */
package com.velvera.ssm.redfish.firmware;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.Status;
import com.intel.podm.common.types.annotations.AsUnassigned;
import com.intel.podm.common.types.annotations.AsUnassigned.Strategy;
import com.intel.podm.common.types.redfish.OemType;

/**
 * Accepts versioned, dotted and plain type names, e.g.
 * #SoftwareInventory.v1_2_0.SoftwareInventory, #SoftwareInventory.1.2.0.SoftwareInventory or
 * #SoftwareInventory.SoftwareInventory.
 */
@OdataTypes("#SoftwareInventory(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)SoftwareInventory")
public class FwInventoryResource extends ExternalServiceResourceImpl implements ExternalServiceResource {

    @JsonProperty("Updateable")
    private Ref<Boolean> updateable = Ref.unassigned();

    @JsonProperty("Version")
    private Ref<String>  version = Ref.unassigned();

    /**
     * With WHEN_NULL, a JSON null for this property is kept as unassigned rather than as an
     * assigned null; the same applies to the other fields marked this way.
     */
    @JsonProperty("SoftwareId")
    @AsUnassigned(Strategy.WHEN_NULL)
    private Ref<String> softwareId = Ref.unassigned();

    @JsonProperty("Status")
    private Ref<Status> status = Ref.unassigned();

    @JsonProperty("Oem")
    private Oem oem = new Oem();

    @JsonProperty("Manufacturer")
    @AsUnassigned(Strategy.WHEN_NULL)
    private Ref<String> manufacturer = Ref.unassigned();

    @JsonProperty("ReleaseDate")
    @AsUnassigned(Strategy.WHEN_NULL)
    private Ref<String> releaseDate = Ref.unassigned();

    @JsonProperty("WriteProtected")
    @AsUnassigned(Strategy.WHEN_NULL)
    private Ref<Boolean> writeProtected = Ref.unassigned();

    @OemType(OemType.Type.TOP_LEVEL_OEM)
    public class Oem extends RedfishOem {

        @JsonProperty("Velvera")
        private VelveraOem smcOem = new VelveraOem();

        /**
         * Non-static inner class, so each instance belongs to an enclosing Oem object.
         */
        public class VelveraOem {

            /**
             * Has no initializer, so getUFFN returns null rather than an unassigned Ref until
             * deserialization sets it.
             */
            @JsonProperty("UniqueFilename")
            @AsUnassigned(Strategy.WHEN_NULL)
            private Ref<String> uniqueFilename;

            public Ref<String> getUFFN() {
                return uniqueFilename;
            }
        }

        public VelveraOem getSMCOem() {
            return smcOem;
        }

    }

    public Ref<Boolean> getUpdateable() {
        return updateable;
    }

    public Ref<String> getVersion() {
        return version;
    }

    public Ref<String> getSoftwareId() {
        return softwareId;
    }

    public Ref<Status> getStatus() {
        return status;
    }

    public Oem getOem() {
        return oem;
    }

    public Ref<String> getManufacturer() {
        return manufacturer;
    }

    public Ref<String> getReleaseDate() {
        return releaseDate;
    }

    public Ref<Boolean> getWriteProtected() {
        return writeProtected;
    }

}
