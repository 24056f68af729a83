/*
 * Read model of one Redfish VirtualMedia member as returned by
 * VirtualMediaResourceController.getVirtualMediaMember. Each property is wrapped in a Ref that
 * starts unassigned, so a key missing from the response keeps that initial value. Callers such as
 * RedfishUnmountIsoCommand can therefore tell a missing key apart from a sent value. The two URI
 * helpers descend into the nested ActionObject and TargetObject.
 */
package com.velvera.ssm.redfish.vm;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.common.types.Ref;

import java.net.URI;
import java.util.List;

/**
 * The pattern accepts the unversioned type #VirtualMedia.VirtualMedia as well as versioned forms
 * such as #VirtualMedia.v1_2_0.VirtualMedia or #VirtualMedia.1.2.0.VirtualMedia.
 */
@OdataTypes({
"#VirtualMedia(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)VirtualMedia"})
public class VirtualMediaResource {
    @JsonProperty("Id")
    private Ref<String> id = Ref.unassigned();
    @JsonProperty("Name")
    private Ref<String> name = Ref.unassigned();
    @JsonProperty("MediaTypes")
    private Ref<List<String>> mediaTypes = Ref.unassigned();
    @JsonProperty("ImageName")
    private Ref<String> imageName = Ref.unassigned();
    @JsonProperty("ConnectedVia")
    private Ref<String> connectedVia = Ref.unassigned();
    @JsonProperty("Inserted")
    private Ref<Boolean> inserted = Ref.unassigned();
    @JsonProperty("WriteProtected")
    private Ref<Boolean> writeProtected = Ref.unassigned();
    @JsonProperty("Image")
    private Ref<String> image = Ref.unassigned();
    @JsonProperty("TransferProtocolType")
    private Ref<String> transferProtocolType = Ref.unassigned();
    @JsonProperty("TransferMethod")
    private Ref<String> transferMethod = Ref.unassigned();
    @JsonProperty("Actions")
    private Ref<ActionObject> actions = Ref.unassigned();

    public Ref<String> getId() {
        return id;
    }

    public Ref<String> getName() {
        return name;
    }

    public Ref<List<String>> getMediaTypes() {
        return mediaTypes;
    }

    public Ref<String> getImageName() {
        return imageName;
    }

    public Ref<String> getConnectedVia() {
        return connectedVia;
    }

    public Ref<Boolean> getInserted() {
        return inserted;
    }

    public Ref<Boolean> getWriteProtected() {
        return writeProtected;
    }

    public Ref<String> getImage() {
        return image;
    }

    public Ref<String> getTransferProtocolType() {
        return transferProtocolType;
    }

    public Ref<String> getTransferMethod() {
        return transferMethod;
    }

    public Ref<ActionObject> getActions() {
        return actions;
    }

    // Walks Actions, then its InsertMedia entry, then that entry's target; a null at any step
    // makes the whole result null, so a response lacking the action yields null.
    public URI getInsertMediaUri() {
        ActionObject action = actions.orElse(null);
        TargetObject target = action == null ? null : action.getInsertMedia().orElse(null);
        return target == null ? null : target.getTarget();
    }

    // Same walk as getInsertMediaUri, but through the EjectMedia entry.
    public URI getEjectMediaUri() {
        ActionObject action = actions.orElse(null);
        TargetObject target = action == null ? null : action.getEjectMedia().orElse(null);
        return target == null ? null : target.getTarget();
    }
}
