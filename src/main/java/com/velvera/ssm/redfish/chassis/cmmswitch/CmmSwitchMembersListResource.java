/*
 * Maps a SwitchCollection JSON payload from an external service onto two optional lists: the
 * "Switches" key fills embedded switch entries and the "Members" key fills link references. Both
 * start unassigned, so a caller can tell a key that was missing or null from one that was given.
 */
package com.velvera.ssm.redfish.chassis.cmmswitch;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

import java.util.List;

import static com.intel.podm.common.types.Ref.unassigned;
import static com.intel.podm.common.types.annotations.AsUnassigned.Strategy.WHEN_EMPTY_COLLECTION;
import static com.intel.podm.common.types.annotations.AsUnassigned.Strategy.WHEN_NULL;

/**
 * The pattern accepts "#SwitchCollection.v1_0_0.SwitchCollection",
 * "#SwitchCollection.1.0.0.SwitchCollection" and the unversioned
 * "#SwitchCollection.SwitchCollection".
 */
@OdataTypes("#SwitchCollection(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)SwitchCollection")
public class CmmSwitchMembersListResource extends ExternalServiceResourceImpl {


    @JsonProperty("Switches")
    @AsUnassigned({WHEN_NULL, WHEN_EMPTY_COLLECTION})
    private Ref<List<CmmSwitchObject>> switches = unassigned();
	/**
	 * @return the switches
	 */
	public Ref<List<CmmSwitchObject>> getSwitches() {
		return switches;
	}


	@JsonProperty("Members")
	@AsUnassigned({WHEN_NULL, WHEN_EMPTY_COLLECTION})
    private Ref<List<ODataId>> members = unassigned();
	/**
	 * @return the members
	 */
	public Ref<List<ODataId>> getMembers() {
		return members;
	}
}
