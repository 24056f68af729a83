/*
 * Binds a JSON resource whose @odata.type matches the Blade pattern. Its Members array is read
 * into a list of BladeObject entries.
 */
package com.velvera.ssm.redfish.cmm;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

import java.util.List;

/**
 * The pattern accepts "#Blade.v1_0_0.Blade", "#Blade.1.0.0.Blade" or plain "#Blade.Blade".
 */
@OdataTypes("#Blade(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)Blade")
public class BladeMemberInfoResource extends ExternalServiceResourceImpl {
    /**
     * A null or empty Members array leaves the reference unassigned rather than holding an empty
     * list.
     */
    @JsonProperty("Members")
    @AsUnassigned({AsUnassigned.Strategy.WHEN_NULL, AsUnassigned.Strategy.WHEN_EMPTY_COLLECTION})
    private Ref<List<BladeObject>> blades = Ref.unassigned();

    public Ref<List<BladeObject>> getBlades() {
        return blades;
    }
}
