/*
 * Signals that a BMC is not supported; one constructor passes the fixed text with a null cause,
 * the other builds its message with describe from the cause.
 */
package com.velvera.ssm.bmc.exception;

import com.velvera.ssm.bmc.BmcInterfaceConfig;

public class UnsupportedBMCException extends BMCCommandRequestException {

    private static final long serialVersionUID = 1L;

    public UnsupportedBMCException(BmcInterfaceConfig bmcConfig) {
        super(bmcConfig, "The BMC is not supported", null);
    }

    public UnsupportedBMCException(BmcInterfaceConfig bmcConfig, Throwable cause) {
        super(bmcConfig, describe("The BMC is not supported", cause), cause);
    }
}
