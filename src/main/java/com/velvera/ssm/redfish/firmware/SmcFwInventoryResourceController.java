/*
 * Uploads a firmware image for a given SmcFwInventoryType to that type's SmcFirmwareInventory
 * upload action, using the web client inherited from AbstractResourceController. uploadImage is
 * the only method here that sends a request, and getInventory throws UnhandledException on every
 * call.
 */
package com.velvera.ssm.redfish.firmware;

import com.velvera.ssm.exception.UnhandledException;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;

import javax.ws.rs.core.MediaType;

import org.jboss.resteasy.plugins.providers.multipart.MultipartFormDataOutput;

public class SmcFwInventoryResourceController extends AbstractResourceController<SmcFwInventoryResourceController> {
    public void enterUpdateMode(SmcFwInventoryType type) throws ResourceRequestException {
        // not implemented
    }

    /**
     * The action path is built from the type's id: an id "abc" gives
     * /redfish/v1/UpdateService/SmcFirmwareInventory/abc/Actions/SmcFirmwareInventory.Upload. The
     * method returns the URI that doPost yields.
     */
    public URI uploadImage(SmcFwInventoryType type, File romFile) throws ResourceRequestException {
        // Try-with-resources closes the stream only after doPost returns, so the multipart body
        // can still be read while the request is sent.
        try (FileInputStream romStream = new FileInputStream(romFile)) {
            String upload_uri = String.format("/redfish/v1/UpdateService/SmcFirmwareInventory/%s/Actions/SmcFirmwareInventory.Upload", type.getId());
            MultipartFormDataOutput request = new MultipartFormDataOutput();
            request.addFormData("file", romStream, MediaType.APPLICATION_OCTET_STREAM_TYPE, romFile.getName());
            return getWebClient().doPost(URI.create(upload_uri), request, MediaType.MULTIPART_FORM_DATA_TYPE);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }


    public void update(SmcFwInventoryType type, UpdateParameter param) throws ResourceRequestException {
        // not implemented
    }

    public void cancel(SmcFwInventoryType type) throws ResourceRequestException {
        // not implemented
    }


    public SmcFwInventory getInventory(SmcFwInventoryType type) throws ResourceRequestException {
        throw new UnhandledException("not implement");
    }
}
