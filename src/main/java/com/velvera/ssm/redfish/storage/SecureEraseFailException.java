/*
 * Thrown by the storage controller's secure erase when the Redfish error message reports that
 * starting the erase failed.
 */
package com.velvera.ssm.redfish.storage;

import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

public class SecureEraseFailException extends ResourceRequestException {
    private static final long serialVersionUID = 1L;

    public SecureEraseFailException(String msg) {
        super(msg);
    }
}
