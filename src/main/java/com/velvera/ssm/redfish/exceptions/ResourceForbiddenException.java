/*
 * Wraps a cause under its own ResourceRequestException subtype for separate catch handling.
 */
package com.velvera.ssm.redfish.exceptions;

public class ResourceForbiddenException extends ResourceRequestException {

	private static final long serialVersionUID = 1L;
	
	public ResourceForbiddenException(Throwable e) {
        super(e);
    }
}
