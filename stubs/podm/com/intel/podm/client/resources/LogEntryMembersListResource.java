/*
 * Stand-in for the PODM Redfish client's LogEntryMembersListResource, written from its callers in this module.
 */
package com.intel.podm.client.resources;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.resources.redfish.LogEntryObject;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

import java.util.List;

/**
 * A log entries collection, whose "Members" are the entries themselves (a plain bean).
 */
public class LogEntryMembersListResource {
    @JsonProperty("Members")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<List<LogEntryObject>> members = Ref.unassigned();

    public Ref<List<LogEntryObject>> getMembers() {
        return members;
    }
}
