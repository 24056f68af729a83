/*
 * Thrown by the storage controller's secure erase when the Redfish error message says an erase is
 * in progress.
 */
package com.velvera.ssm.redfish.storage;

import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

public class SecureEraseIsInProgressException extends ResourceRequestException {
    private static final long serialVersionUID = 1L;

    public SecureEraseIsInProgressException(String msg) {
        super(msg);
    }
}
