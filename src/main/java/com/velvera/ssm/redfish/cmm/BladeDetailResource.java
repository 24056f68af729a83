/*
 * Maps the JSON of one blade, as returned by BladeResourceController.getBladesDetail, onto Ref
 * fields that stay unassigned when a key is absent. Only State is a plain field, so it stays null
 * in that case.
 */
package com.velvera.ssm.redfish.cmm;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

import java.util.List;

/**
 * The pattern accepts the bare type "#BladeNumber.BladeNumber" and versioned forms such as
 * "#BladeNumber.v1_2_0.BladeNumber" or "#BladeNumber.1.2.0.BladeNumber".
 */
@OdataTypes("#BladeNumber(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)BladeNumber")
public class BladeDetailResource {
    @JsonProperty("Id")
    private Ref<String> id = Ref.unassigned();

    @JsonProperty("Name")
    private Ref<String> name = Ref.unassigned();

    @JsonProperty("Location")
    private Ref<String> location = Ref.unassigned();

    @JsonProperty("State")
    private BladeState state;

    @JsonProperty("BoardModel")
    private Ref<String> boardModel = Ref.unassigned();

    /**
     * A null or empty Members array is marked to stay unassigned rather than become an empty list.
     */
    @JsonProperty("Members")
    @AsUnassigned({AsUnassigned.Strategy.WHEN_NULL, AsUnassigned.Strategy.WHEN_EMPTY_COLLECTION})
    private Ref<List<ODataId>> members = Ref.unassigned();

    public Ref<String> getId() {
        return id;
    }

    public Ref<String> getName() {
        return name;
    }

    public Ref<String> getLocation() {
        return location;
    }

    public BladeState getState() {
        return state;
    }

    public Ref<String> getBoardModel() {
        return boardModel;
    }

    public Ref<List<ODataId>> getMembers() {
        return members;
    }
}
