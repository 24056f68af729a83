/*
 * Checked exception with a fixed message and no cause, for an unsupported boot override setting.
 */
package com.velvera.ssm.bmc.bios.bootoption.exception;

public class UnsupportBootEnabledException extends Exception {

    private static final long serialVersionUID = 1L;

    public UnsupportBootEnabledException() {
        super("Unsupported boot override setting.");
    }
}
