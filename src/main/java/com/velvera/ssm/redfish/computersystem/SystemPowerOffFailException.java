/*
 * Exception with a fixed message for a system power-off that did not complete in time.
 */
package com.velvera.ssm.redfish.computersystem;

public class SystemPowerOffFailException extends SystemPowerStateFailException {
    private static final long serialVersionUID = 1L;
    private static final String POWER_OFF_ERROR_MSG = "Failed to power off the system in time.";

    public SystemPowerOffFailException() {
        super(POWER_OFF_ERROR_MSG);
    }
}
