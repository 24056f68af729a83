/*
 * Exception with a fixed message for a system power-on that did not complete in time.
 */
package com.velvera.ssm.redfish.computersystem;

public class SystemPowerOnFailException extends SystemPowerStateFailException {
    private static final long serialVersionUID = 1L;
    private static final String POWER_ON_ERROR_MSG = "Failed to power on the system in time.";

    public SystemPowerOnFailException() {
        super(POWER_ON_ERROR_MSG);
    }

}
