/*
 * Checked exception with a fixed message and no cause, for an unsupported boot mode.
 */
package com.velvera.ssm.bmc.bios.bootoption.exception;

public class UnsupportBootModeException extends Exception {

    private static final long serialVersionUID = 1L;

    public UnsupportBootModeException() {
        super("Unsupported boot mode.");
    }
}
