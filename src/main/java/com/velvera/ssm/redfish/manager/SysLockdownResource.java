/*
 * Maps the lockdown state that a BMC reports in a SysLockdown Redfish resource. The OdataTypes
 * pattern accepts the type name with a dotted version segment in either form, or with no version
 * at all.
 */
package com.velvera.ssm.redfish.manager;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

@OdataTypes("#SysLockdown(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)SysLockdown")
public class SysLockdownResource extends ExternalServiceResourceImpl implements ExternalServiceResource {

    /**
     * Starts unassigned, so a response that lacks this field leaves it unassigned rather than
     * false.
     */
    @JsonProperty("SysLockdownEnabled")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Boolean> SysLockdownEnabled = Ref.unassigned();

    public Ref<Boolean> getSysLockdownEnabled() {
        return SysLockdownEnabled;
    }
}
