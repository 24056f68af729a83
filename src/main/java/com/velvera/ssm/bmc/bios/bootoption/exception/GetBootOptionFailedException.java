/*
 * Checked exception for a failed boot-option read; catching it also catches
 * GetCurrentBIOSConfigFailedException.
 */
package com.velvera.ssm.bmc.bios.bootoption.exception;

public class GetBootOptionFailedException extends Exception {

    private static final long serialVersionUID = 1L;

    public GetBootOptionFailedException(String message) {
        super(message);
    }

    public GetBootOptionFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
