/*
 * Checked exception with a fixed message and no cause, for an unsupported boot device.
 */
package com.velvera.ssm.bmc.bios.bootoption.exception;

public class UnsupportBootDeviceException extends Exception {

    private static final long serialVersionUID = 1L;

    public UnsupportBootDeviceException() {
        super("Unsupported boot device.");
    }
}
