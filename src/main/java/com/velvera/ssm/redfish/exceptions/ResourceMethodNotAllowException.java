/*
 * Carries a wrapped cause under a distinct ResourceRequestException type so handlers can tell it
 * apart.
 */
package com.velvera.ssm.redfish.exceptions;

public class ResourceMethodNotAllowException extends ResourceRequestException {

	private static final long serialVersionUID = 1L;
	
	public ResourceMethodNotAllowException(Throwable e) {
        super(e);
    }
}
