/*
 * Reads the Redfish UpdateService and its FirmwareInventory collection through the inherited web
 * client and posts upload, start-update and install requests. Each read calls doGet into a
 * resource class and then a private set...Object method that turns Ref fields into plain values or
 * Optionals. The inventory list first fetches the collection's member links and then sends one GET
 * per member.
 */
package com.velvera.ssm.redfish.firmware;

import com.intel.podm.client.resources.MembersListResource;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.Status;
import com.velvera.ssm.exception.Errors;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.SuccessResponseResource;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.response.ActionResponse;
import com.velvera.ssm.redfish.response.RedfishResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.ws.rs.core.MediaType;

import org.jboss.resteasy.plugins.providers.multipart.MultipartFormDataOutput;

public class UpdateFwServiceResourceController extends AbstractResourceController<UpdateFwServiceResourceController> {

    private UpdateFwServiceResource getUpdateServiceResource() throws ResourceRequestException {
        return getWebClient().doGet(URI.create("/redfish/v1/UpdateService"), UpdateFwServiceResource.class);
    }

    public UpdateFwServiceObject getUpdateService() throws ResourceRequestException {
        return setUpdateServiceObject(getUpdateServiceResource());
    }

    /**
     * Status and serviceEnabled are taken with get(). The push URI and the firmware inventory link
     * become Optionals that are empty when the service leaves them out.
     */
    private UpdateFwServiceObject setUpdateServiceObject(UpdateFwServiceResource resource) {
        UpdateFwServiceObject updateService = new UpdateFwServiceObject();
        updateService.setId(resource.getId());
        updateService.setName(resource.getName());
        updateService.setDescription(resource.getDescription());
        updateService.setStatus(resource.getStatus().get());
        updateService.setServiceEnabled(resource.getServiceEnabled().get());
        updateService.setMultipartHttpPushUri(Optional.ofNullable(resource.getMultipartHttpPushUri().orElse(null)));

        Optional<URI> fwInventoryUri;
        // toUri() is called only on an assigned link, so an unassigned one never reaches get().
        if (resource.getFirmwareInventory().isAssigned()) {
            fwInventoryUri = Optional.ofNullable(resource.getFirmwareInventory().get().toUri());
        } else {
            fwInventoryUri = Optional.empty();
        }
        updateService.setFirmwareInventory(fwInventoryUri);

        return updateService;
    }

    /**
     * Sends two parts: UpdateParameters serialized as JSON, and UpdateFile carrying the file's
     * bytes under the file's own name.
     */
    public RedfishResponse<ActionResponse> upload(UpdateParametersResource updateParameters, File romFile) throws ResourceRequestException, IOException {
        try (FileInputStream fileInputStream = new FileInputStream(romFile)) {
            MultipartFormDataOutput realRequest = new MultipartFormDataOutput();
            realRequest.addFormData("UpdateParameters", updateParameters, MediaType.APPLICATION_JSON_TYPE);
            realRequest.addFormData("UpdateFile", fileInputStream, MediaType.APPLICATION_OCTET_STREAM_TYPE, romFile.getName());
            return getWebClient().doPost(URI.create("/redfish/v1/UpdateService/upload"), realRequest, MediaType.MULTIPART_FORM_DATA_TYPE, ActionResponse.class);
        } catch (FileNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public RedfishResponse<ActionResponse> startUpdate() throws ResourceRequestException {
        // The action takes no parameters, so an empty string is posted as the JSON body.
        return getWebClient().doPost(URI.create("/redfish/v1/UpdateService/Actions/UpdateService.StartUpdate"), "", MediaType.APPLICATION_JSON_TYPE, ActionResponse.class);
    }

    /**
     * The arguments "a" and "b" give {"Targets":["b"],"InstallOptions":["a"]}. A null argument
     * becomes a null list element, which NON_NULL does not remove.
     */
    public RedfishResponse<SuccessResponseResource> updateFwService(String installOptions, String resource) throws ResourceRequestException {
        SmcUpdateServiceParameters request = new SmcUpdateServiceParameters();
        request.addInstallOptions(installOptions);
        request.addTarget(resource);
        return getWebClient().doPost(URI.create("/redfish/v1/UpdateService/Actions/Oem/SmcUpdateService.Install"), request, MediaType.APPLICATION_JSON_TYPE, SuccessResponseResource.class);
    }

    public List<FwInventoryObject> getFwInventoryList() throws ResourceRequestException {
        MembersListResource membersList = this.getFwInventoryMembersListResource();
        if (membersList.getMembers().isEmpty()) {
            return Collections.emptyList();
        }

        return membersList
                .getMembers()
                .stream()
                .map(ele -> {
                    // The lambda cannot throw the checked exception, so it is rethrown as a
                    // runtime exception. The first member that fails ends the whole call, and the
                    // members already fetched are lost.
                    try {
                        return getFwInventory(ele.toUri());
                    } catch (ResourceRequestException e) {
                        throw Errors.asRuntime(e);
                    }
                }).collect(Collectors.toList());
    }

    public FwInventoryObject getFwInventory(URI uri) throws ResourceRequestException {
        return setFwInventoryObject(getWebClient().doGet(uri, FwInventoryResource.class));
    }

    /**
     * Updateable is read with get(). Every other optional field goes through trans, so an
     * unassigned Ref becomes an empty Optional.
     */
    private FwInventoryObject setFwInventoryObject(FwInventoryResource resource) {
        FwInventoryObject fwInventoryObject = new FwInventoryObject();
        fwInventoryObject.setId(resource.getId());
        fwInventoryObject.setName(resource.getName());
        fwInventoryObject.setUpdateable(resource.getUpdateable().get());
        fwInventoryObject.setVersion(trans(resource.getVersion()));
        fwInventoryObject.setSoftwareId(trans(resource.getSoftwareId()));
        fwInventoryObject.setStatus(trans(resource.getStatus()));
        fwInventoryObject.setManufacturer(trans(resource.getManufacturer()));
        fwInventoryObject.setReleaseDate(trans(resource.getReleaseDate()));
        fwInventoryObject.setWriteProtected(trans(resource.getWriteProtected()));
        fwInventoryObject.setUffn(getUffn(resource.getOem()));
        return fwInventoryObject;
    }

    public MembersListResource getFwInventoryMembersListResource() throws ResourceRequestException {
        return getWebClient().doGet(URI.create("/redfish/v1/UpdateService/FirmwareInventory"), MembersListResource.class);
    }

    /**
     * The enum's id is passed unchanged as the request URI to the same GET used for collection
     * members.
     */
    public FwInventoryObject getFwInventory(FwInventoryEnum fwInventoryEnum) throws ResourceRequestException {
        return this.getFwInventory(URI.create(fwInventoryEnum.getId()));
    }

    private Optional<String> getUffn(FwInventoryResource.Oem oem) {
        Ref<String> refUffn = oem.getSMCOem().getUFFN();
        // A null Ref and an unassigned Ref both give an empty Optional.
        if (refUffn != null && refUffn.isAssigned()) {
            return Optional.of(refUffn.get());
        }

        return Optional.empty();
    }

    /**
     * An assigned Ref holding null would make Optional.of throw NullPointerException.
     */
    private <T> Optional<T> trans(Ref<T> val) {
        if (!val.isAssigned()) {
            return Optional.empty();
        }

        return Optional.of(val.get());
    }

}
