package com.velvera.ssm.bmc.bios.bootoption.exception;

/**
 * The requested boot device cannot be set.
 */
public class UnsupportBootDeviceException extends Exception {

    private static final long serialVersionUID = 1L;

    public UnsupportBootDeviceException() {
        super("Unsupported boot device.");
    }
}
