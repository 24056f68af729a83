/*
 * A narrower ResourceRequestException whose constructor passes the message and cause straight to
 * the parent, so any handler that catches ResourceRequestException also catches it.
 */
package com.velvera.ssm.redfish.exceptions;

public class ResourceBadRequestException extends ResourceRequestException {

    private static final long serialVersionUID = 1L;

    public ResourceBadRequestException(String message, Throwable e) {
        super(message, e);
    }
}
