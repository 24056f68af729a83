// Stand-in for the PODM Redfish client's ManagerAccount resource, written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;

import static com.intel.podm.common.types.Ref.unassigned;

@OdataTypes("#ManagerAccount(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)ManagerAccount")
public class AccountResource extends ExternalServiceResourceImpl {
    @JsonProperty("UserName")
    private Ref<String> userName = unassigned();

    @JsonProperty("RoleId")
    private Ref<String> roleId = unassigned();

    public Ref<String> getUserName() {
        return userName;
    }

    public Ref<String> getRoleId() {
        return roleId;
    }
}
