/*
 * Maps a LicenseManager resource read from an external service onto three links, ActivateLicense,
 * QueryLicense and ClearLicense, each held as a Ref to an OData id. Each field starts unassigned,
 * so callers can tell a link the service never sent from one it sent, and each getter returns the
 * Ref itself rather than its value.
 */
package com.velvera.ssm.redfish.license;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

@SuppressWarnings("serial")
@OdataTypes("#LicenseManager" + "(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)" + "LicenseManager")
public class LicenseManagerResource extends ExternalServiceResourceImpl implements ExternalServiceResource {
    @JsonProperty("ActivateLicense")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<ODataId> activateLicense = Ref.unassigned();

    @JsonProperty("QueryLicense")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<ODataId> queryLicense = Ref.unassigned();

    @JsonProperty("ClearLicense")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<ODataId> clearLicense = Ref.unassigned();

    public Ref<ODataId> getActivateLicenseMember() {
        return activateLicense;
    }

    public Ref<ODataId> getQueryLicenseMember() {
        return queryLicense;
    }

    public Ref<ODataId> getClearLicenseMember() {
        return clearLicense;
    }
}
