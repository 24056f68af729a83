/*
 * Narrower GetBootOptionFailedException for a failed read of the current BIOS configuration, so
 * handlers of the parent also receive it.
 */
package com.velvera.ssm.bmc.bios.bootoption.exception;

public class GetCurrentBIOSConfigFailedException extends GetBootOptionFailedException {

    private static final long serialVersionUID = 1L;

    public GetCurrentBIOSConfigFailedException(String message) {
        super(message);
    }

    public GetCurrentBIOSConfigFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
