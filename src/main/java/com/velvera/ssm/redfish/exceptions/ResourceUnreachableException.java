/*
 * Another cause-only subtype, letting callers handle this failure apart from its siblings.
 */
package com.velvera.ssm.redfish.exceptions;

public class ResourceUnreachableException extends ResourceRequestException {

	private static final long serialVersionUID = 1L;
	
	public ResourceUnreachableException(Throwable e) {
        super(e);
    }
}
