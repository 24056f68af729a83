// Stand-in for the PODM Redfish client's Manager resource, written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.WebClientRequestException;
import com.intel.podm.client.reader.ResourceSupplier;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.common.types.Ref;

import static com.intel.podm.common.types.Ref.unassigned;

@OdataTypes("#Manager(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)Manager")
public class ManagerResource extends ExternalServiceResourceImpl {
    @JsonProperty("DateTime")
    private String dateTime;

    @JsonProperty("DateTimeLocalOffset")
    private String dateTimeLocalOffset;

    @JsonProperty("FirmwareVersion")
    private String firmwareVersion;

    @JsonProperty("EthernetInterfaces")
    private ODataId ethernetInterfaces;

    @JsonProperty("Oem")
    private Oem oem = new Oem();

    @JsonProperty("Actions")
    private Actions actions = new Actions();

    /** ISO offset date-time, e.g. "2024-01-31T10:00:00+08:00". */
    public String getDateTime() {
        return dateTime;
    }

    public String getDateTimeLocalOffset() {
        return dateTimeLocalOffset;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    /**
     * Reads the "EthernetInterfaces" collection.
     *
     * @throws WebClientRequestException when the collection cannot be read
     */
    public Iterable<ResourceSupplier> getEthernetInterfaces() throws WebClientRequestException {
        return toSuppliersFromCollection(ethernetInterfaces);
    }

    /** The NTP resource linked at Oem.Supermicro.NTP. */
    public ResourceSupplier getNtpResourceSupplier() {
        return toSupplier(oem.supermicro.ntp);
    }

    /** Oem.Supermicro.SMCRAKP."@odata.id". */
    public Ref<String> getSmcRakpURI() {
        return oem.supermicro.smcRakp.odataId;
    }

    /** Oem.Supermicro.IPAccessControl."@odata.id". */
    public Ref<String> getIpAccessControlURI() {
        return oem.supermicro.ipAccessControl.odataId;
    }

    /** Actions.Oem."#SmcManagerConfig.Reset".target. */
    public Ref<String> getSmcManagerConfigURI() {
        return actions.oem.smcManagerConfigReset.target;
    }

    /** Actions.Oem."#ManagerConfig.Reset".target. */
    public Ref<String> getManagerConfigURI() {
        return actions.oem.managerConfigReset.target;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class Oem {
        @JsonProperty("Supermicro")
        private Supermicro supermicro = new Supermicro();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class Supermicro {
        @JsonProperty("NTP")
        private ODataId ntp;

        @JsonProperty("SMCRAKP")
        private Link smcRakp = new Link();

        @JsonProperty("IPAccessControl")
        private Link ipAccessControl = new Link();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class Link {
        @JsonProperty("@odata.id")
        private Ref<String> odataId = unassigned();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class Actions {
        @JsonProperty("Oem")
        private OemActions oem = new OemActions();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class OemActions {
        @JsonProperty("#SmcManagerConfig.Reset")
        private Action smcManagerConfigReset = new Action();

        @JsonProperty("#ManagerConfig.Reset")
        private Action managerConfigReset = new Action();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class Action {
        @JsonProperty("target")
        private Ref<String> target = unassigned();
    }
}
