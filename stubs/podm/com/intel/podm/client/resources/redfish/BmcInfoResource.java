// Stand-in for the PODM Redfish client's BMC info document (/restapi/smci/BmcInfo/), written from its callers in this
// module. A plain Jackson bean: the document carries no @odata.type.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.Ref;

import static com.intel.podm.common.types.Ref.unassigned;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BmcInfoResource {
    @JsonProperty("GUID")
    private Ref<String> guid = unassigned();

    @JsonProperty("BMCMACAddress")
    private Ref<String> macAddress = unassigned();

    @JsonProperty("BoardID")
    private Ref<String> boardId = unassigned();

    @JsonProperty("NewHii")
    private Ref<String> newHiiVersion = unassigned();

    @JsonProperty("BiosRuntimeUpdate")
    private Ref<String> biosRuntimeUpdate = unassigned();

    public Ref<String> getGuid() {
        return guid;
    }

    public Ref<String> getMacAddress() {
        return macAddress;
    }

    public Ref<String> getBoardId() {
        return boardId;
    }

    public Ref<String> getNewHiiVersion() {
        return newHiiVersion;
    }

    public Ref<String> getBiosRuntimeUpdate() {
        return biosRuntimeUpdate;
    }
}
