/*
 * Request body that carries only the IP access control ServiceEnabled flag, held in a Ref so an
 * unset flag can be told apart from false.
 */
package com.velvera.ssm.redfish.manager;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

public class IpAccessControlParam {

    @JsonProperty("ServiceEnabled")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Boolean> serviceEnabled = Ref.unassigned();

    public Ref<Boolean> getServiceEnabled() {
        return serviceEnabled;
    }

    /**
     * Replaces the whole Ref, so passing an unassigned Ref puts the flag back to unset.
     */
    public void setServiceEnabled(Ref<Boolean> serviceEnabled) {
        this.serviceEnabled = serviceEnabled;
    }
}
