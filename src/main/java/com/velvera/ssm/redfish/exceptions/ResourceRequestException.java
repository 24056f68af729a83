/*
 * Checked base for resource request failures; the constructors hand message and cause straight to
 * Exception, and each exception subtype here extends it.
 */
package com.velvera.ssm.redfish.exceptions;

public class ResourceRequestException extends Exception {

	private static final long serialVersionUID = 1L;

	public ResourceRequestException() {
        super();
    }

	public ResourceRequestException(String message) {
        super(message);
    }

    public ResourceRequestException(Throwable e) {
        super(e);
    }

    public ResourceRequestException(String message, Throwable e) {
        super(message, e);
    }
}
