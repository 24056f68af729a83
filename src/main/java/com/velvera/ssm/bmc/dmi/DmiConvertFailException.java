/*
 * Checked exception DmiInfoConverter throws when a DMI file cannot be parsed or a field cannot be
 * written.
 */
package com.velvera.ssm.bmc.dmi;

public class DmiConvertFailException extends Exception {
    private static final long serialVersionUID = 1L;

    public DmiConvertFailException(String message) {
        super(message);
    }

    public DmiConvertFailException(String message, Throwable cause) {
        super(message, cause);
    }
}
