package com.velvera.ssm.bmc.bios.bootoption.exception;

/**
 * The current BIOS configuration, needed to read the boot option, could not be read.
 */
public class GetCurrentBIOSConfigFailedException extends GetBootOptionFailedException {

    private static final long serialVersionUID = 1L;

    public GetCurrentBIOSConfigFailedException(String message) {
        super(message);
    }

    public GetCurrentBIOSConfigFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
