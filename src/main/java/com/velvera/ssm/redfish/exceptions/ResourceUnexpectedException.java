/*
 * Cause-only ResourceRequestException subtype; the wrapped cause is kept and appears in its stack
 * trace.
 */
package com.velvera.ssm.redfish.exceptions;

public class ResourceUnexpectedException extends ResourceRequestException {

	private static final long serialVersionUID = 1L;
	
	public ResourceUnexpectedException(Throwable e) {
        super(e);
    }
}
