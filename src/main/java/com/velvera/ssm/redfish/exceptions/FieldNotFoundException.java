/*
 * Signals that a named field could not be found, appending the name to a fixed message prefix.
 */
package com.velvera.ssm.redfish.exceptions;

public class FieldNotFoundException extends ResourceRequestException {

    private static final long serialVersionUID = 1L;
    
    private static final String MSG_PREFIX = "Can't find feild: ";
    
    public FieldNotFoundException(String feilName) {
        super(MSG_PREFIX + feilName);
    }
}
