// Stand-in for the PODM Redfish client's NTP resource (linked from the Manager's Oem), written from its callers in this
// module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;

import static com.intel.podm.common.types.Ref.unassigned;

@OdataTypes("#NTP(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)NTP")
public class NTPResource extends ExternalServiceResourceImpl {
    @JsonProperty("NTPEnable")
    private Ref<Boolean> ntpEnable = unassigned();

    /** Reported by a CMM instead of NTPEnable ("NTP" when NTP is used). */
    @JsonProperty("TimeUpdateMode")
    private Ref<String> timeUpdateMode = unassigned();

    @JsonProperty("DaylightSavingTime")
    private Ref<Boolean> daylightSavingTime = unassigned();

    @JsonProperty("PrimaryNTPServer")
    private Ref<String> primaryNTPServer = unassigned();

    @JsonProperty("SecondaryNTPServer")
    private Ref<String> secondaryNTPServer = unassigned();

    public Ref<Boolean> getNTPEnable() {
        return ntpEnable;
    }

    public Ref<String> getTimeUpdateMode() {
        return timeUpdateMode;
    }

    public Ref<Boolean> getDaylightSavingTime() {
        return daylightSavingTime;
    }

    public Ref<String> getPrimaryNTPServer() {
        return primaryNTPServer;
    }

    public Ref<String> getSecondaryNTPServer() {
        return secondaryNTPServer;
    }
}
