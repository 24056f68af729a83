/*
 * Stand-in for the PODM Redfish client's FileRequest, written from its callers in this module.
 */
package com.intel.podm.client.actions;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The body of the OEM File.Export / File.Import actions: {"ImageUri", "TransferProtocol", "AuthToken"}.
 */
public class FileRequest {
    @JsonProperty("ImageUri")
    private String imageUri;

    @JsonProperty("TransferProtocol")
    private String transferProtocol;

    @JsonProperty("AuthToken")
    private String authToken;

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setTransferProtocol(String transferProtocol) {
        this.transferProtocol = transferProtocol;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
