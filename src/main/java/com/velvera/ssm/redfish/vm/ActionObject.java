/*
 * Holds the Actions object of a virtual media resource, whose two keys each lead to a
 * TargetObject; VirtualMediaResource walks it to find the insert and eject URIs.
 */
package com.velvera.ssm.redfish.vm;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.Ref;

class ActionObject {
    @JsonProperty("#VirtualMedia.InsertMedia")
    private Ref<TargetObject> insertMedia = Ref.unassigned();
    @JsonProperty("#VirtualMedia.EjectMedia")
    private Ref<TargetObject> ejectMedia = Ref.unassigned();

    public Ref<TargetObject> getInsertMedia() {
        return insertMedia;
    }

    public Ref<TargetObject> getEjectMedia() {
        return ejectMedia;
    }
}
