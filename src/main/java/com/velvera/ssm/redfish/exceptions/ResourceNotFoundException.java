/*
 * Unchecked-style marker for a resource request failure, built only from a wrapped cause.
 */
package com.velvera.ssm.redfish.exceptions;

public class ResourceNotFoundException extends ResourceRequestException {

    private static final long serialVersionUID = 1L;
    
    public ResourceNotFoundException(Throwable e) {
        super(e);
    }
}
