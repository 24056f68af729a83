/*
 * Maps a Redfish FilterRuleCollection document, keeping only its member links for a caller to
 * fetch each rule separately.
 */
package com.velvera.ssm.redfish.manager;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

import java.util.List;

@OdataTypes({"#FilterRuleCollection.FilterRuleCollection"})
public class FilterRulesResource extends ExternalServiceResourceImpl
{
    // Stays unassigned when the payload has no Members, so callers must check isAssigned before
    // calling get.
    @JsonProperty("Members")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<List<ODataId>> members = Ref.unassigned();

    public Ref<List<ODataId>> getMembers() 
    {
        return members;
    }
}
