package com.velvera.ssm.bmc.bios.bootoption.exception;

/**
 * The requested boot override setting cannot be set.
 */
public class UnsupportBootEnabledException extends Exception {

    private static final long serialVersionUID = 1L;

    public UnsupportBootEnabledException() {
        super("Unsupported boot override setting.");
    }
}
