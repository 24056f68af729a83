/*
 * Holds the update-service resource read from an external Redfish-style service. Jackson fills
 * four references from the response: status, whether the service is enabled, the multipart push
 * URI and the firmware inventory link. The getters hand these references out unchanged. Callers
 * use them, for example, to find where to push an image.
 */
package com.velvera.ssm.redfish.firmware;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.Status;

import java.net.URI;

/**
 * Accepts type names such as #UpdateService.UpdateService, #UpdateService.v1_2_3.UpdateService and
 * #UpdateService.1.2.3.UpdateService.
 */
@OdataTypes("#UpdateService(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)UpdateService")
public class UpdateFwServiceResource extends ExternalServiceResourceImpl implements ExternalServiceResource {

    /**
     * Each field starts as Ref.unassigned(). Jackson replaces it only when the response contains
     * the named property.
     */
    @JsonProperty("Status")
    private Ref<Status> status = Ref.unassigned();

    @JsonProperty("ServiceEnabled")
    private Ref<Boolean> serviceEnabled = Ref.unassigned();

    @JsonProperty("MultipartHttpPushUri")
    private Ref<URI> multipartHttpPushUri = Ref.unassigned();

    @JsonProperty("FirmwareInventory")
    private Ref<ODataId> firmwareInventory = Ref.unassigned();

    public Ref<Status> getStatus() {
        return status;
    }

    public Ref<Boolean> getServiceEnabled() {
        return serviceEnabled;
    }

    public Ref<URI> getMultipartHttpPushUri() {
        return multipartHttpPushUri;
    }

    public Ref<ODataId> getFirmwareInventory() {
        return firmwareInventory;
    }
}
