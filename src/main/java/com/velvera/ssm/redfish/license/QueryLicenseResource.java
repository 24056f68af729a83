/*
 * Reads a QueryLicense resource and keeps its Licenses array as a Ref to a list of strings, handed
 * out unchanged by its one getter.
 */
package com.velvera.ssm.redfish.license;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

import java.util.List;

@SuppressWarnings("serial")
@OdataTypes("#QueryLicense" + "(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)" + "QueryLicense")
public class QueryLicenseResource extends ExternalServiceResourceImpl implements ExternalServiceResource {
    @JsonProperty("Licenses")
    @AsUnassigned({AsUnassigned.Strategy.WHEN_NULL, AsUnassigned.Strategy.WHEN_EMPTY_COLLECTION})
    private Ref<List<String>> licenses = Ref.unassigned();

    public Ref<List<String>> getQueryLicenses() {
        return licenses;
    }
}
