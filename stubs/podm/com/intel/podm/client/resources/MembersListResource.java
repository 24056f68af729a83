/*
 * Stand-in for the PODM Redfish client's MembersListResource, written from its callers in this module.
 */
package com.intel.podm.client.resources;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The "Members" links of any collection, whatever its "@odata.type" (a plain bean, not an
 * ExternalServiceResource).
 */
public class MembersListResource {
    @JsonProperty("Members")
    private List<ODataId> members = new ArrayList<>();

    /**
     * @return the member links, empty (not null) when there are none
     */
    public List<ODataId> getMembers() {
        return members == null ? new ArrayList<>() : members;
    }
}
