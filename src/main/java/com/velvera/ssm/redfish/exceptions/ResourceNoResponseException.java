/*
 * Cause-only ResourceRequestException subtype whose detail message is taken from the cause's
 * toString().
 */
package com.velvera.ssm.redfish.exceptions;

public class ResourceNoResponseException extends ResourceRequestException {

    private static final long serialVersionUID = 1L;
    
    public ResourceNoResponseException(Throwable e) {
        super(e);
    }
}
