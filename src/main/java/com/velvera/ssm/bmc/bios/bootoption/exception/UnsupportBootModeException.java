package com.velvera.ssm.bmc.bios.bootoption.exception;

/**
 * The requested boot mode cannot be set.
 */
public class UnsupportBootModeException extends Exception {

    private static final long serialVersionUID = 1L;

    public UnsupportBootModeException() {
        super("Unsupported boot mode.");
    }
}
