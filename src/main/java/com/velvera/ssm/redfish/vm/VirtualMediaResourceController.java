/*
 * Issues the Redfish calls for virtual media through the web client of its base class. It sends
 * GETs for the collection and for one member, and POSTs that invoke the insert and eject actions
 * on a member. No method catches ResourceRequestException; it passes to the caller.
 */
package com.velvera.ssm.redfish.vm;

import com.intel.podm.client.resources.MembersListResource;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.response.ActionResponse;
import com.velvera.ssm.redfish.response.RedfishResponse;

import java.net.URI;

import javax.ws.rs.core.MediaType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VirtualMediaResourceController extends AbstractResourceController<VirtualMediaResourceController> {
    private static Logger logger = LoggerFactory.getLogger(VirtualMediaResourceController.class);

    /**
     * The collection path is fixed to manager 1, the same manager as the CD1 member path used by
     * RedfishUnmountIsoCommand.
     */
    public MembersListResource getVirtualMedia() throws ResourceRequestException {
        return getWebClient().doGet(URI.create("/redfish/v1/Managers/1/VirtualMedia/"), 
                MembersListResource.class);
    }

    public VirtualMediaResource getVirtualMediaMember(String targetUri) throws ResourceRequestException {
        return getWebClient().doGet(URI.create(targetUri), VirtualMediaResource.class);
    }

    /**
     * The action path is appended to targetUri as is, so targetUri must not end with a slash:
     * /redfish/v1/Managers/1/VirtualMedia/CD1 becomes
     * /redfish/v1/Managers/1/VirtualMedia/CD1/Actions/VirtualMedia.InsertMedia.
     */
    public RedfishResponse<ActionResponse> mountIso(MountIsoParameters mountIsoParameters, String targetUri) 
            throws ResourceRequestException {
        return getWebClient().doPost(
                URI.create(targetUri + "/Actions/VirtualMedia.InsertMedia"),
                mountIsoParameters,
                MediaType.APPLICATION_JSON_TYPE,
                ActionResponse.class);
    }

    /**
     * Sends an empty string as the body with JSON content type; the same suffix rule as in
     * mountIso applies to targetUri.
     */
    public RedfishResponse<UnmountIsoRecourse> unmountIso(String targetUri) throws ResourceRequestException {
        return getWebClient().doPost(
                URI.create(targetUri + "/Actions/VirtualMedia.EjectMedia"),
                "",
                MediaType.APPLICATION_JSON_TYPE,
                UnmountIsoRecourse.class);
    }
}
