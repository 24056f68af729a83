// Stand-in for the PODM Redfish client's Drive resource, written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;

import static com.intel.podm.common.types.Ref.unassigned;

@OdataTypes("#Drive(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)Drive")
public class DriveResource extends ExternalServiceResourceImpl {
    @JsonProperty("Revision")
    private Ref<String> revision = unassigned();

    @JsonProperty("Model")
    private Ref<String> model = unassigned();

    @JsonProperty("SerialNumber")
    private Ref<String> serialNumber = unassigned();

    @JsonProperty("Manufacturer")
    private Ref<String> manufacturer = unassigned();

    @JsonProperty("CapableSpeedGbs")
    private Ref<Number> capableSpeedGbs = unassigned();

    @JsonProperty("MediaType")
    private Ref<MediaType> mediaType = unassigned();

    @JsonProperty("CapacityBytes")
    private Ref<Long> capacityBytes = unassigned();

    @JsonProperty("Oem")
    private Oem oem = new Oem();

    public Ref<String> getRevision() {
        return revision;
    }

    public Ref<String> getModel() {
        return model;
    }

    public Ref<String> getSerialNumber() {
        return serialNumber;
    }

    public Ref<String> getManufacturer() {
        return manufacturer;
    }

    public Ref<Number> getCapableSpeedGbs() {
        return capableSpeedGbs;
    }

    public Ref<MediaType> getMediaType() {
        return mediaType;
    }

    public Ref<Long> getCapacityBytes() {
        return capacityBytes;
    }

    /** Oem.Supermicro.OtherErrCount. */
    public Ref<Integer> getOtherErrCount() {
        return oem.supermicro.otherErrCount;
    }

    /** Oem.Supermicro.PredFailCount. */
    public Ref<Integer> getPredFailCount() {
        return oem.supermicro.predFailCount;
    }

    /** Oem.Supermicro.MediaErrCount. */
    public Ref<Integer> getMediaErrCount() {
        return oem.supermicro.mediaErrCount;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class Oem {
        @JsonProperty("Supermicro")
        private Supermicro supermicro = new Supermicro();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class Supermicro {
        @JsonProperty("OtherErrCount")
        private Ref<Integer> otherErrCount = unassigned();

        @JsonProperty("PredFailCount")
        private Ref<Integer> predFailCount = unassigned();

        @JsonProperty("MediaErrCount")
        private Ref<Integer> mediaErrCount = unassigned();
    }

    public enum MediaType {
        HDD("HDD"),
        SSD("SSD"),
        SMR("SMR");

        private final String value;

        MediaType(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        /** Null when the value is unknown. */
        @JsonCreator
        public static MediaType fromValue(String value) {
            for (MediaType constant : values()) {
                if (constant.value.equals(value)) {
                    return constant;
                }
            }
            return null;
        }
    }
}
