/*
 * Authentication failure; describe appends ": " and the cause's message to the fixed text when
 * present.
 */
package com.velvera.ssm.bmc.exception;

import com.velvera.ssm.bmc.BmcInterfaceConfig;

public class BMCAuthException extends BMCCommandRequestException {

    private static final long serialVersionUID = 1L;

    public BMCAuthException(BmcInterfaceConfig bmcConfig, Throwable cause) {
        super(bmcConfig, describe("Authentication with the BMC failed", cause), cause);
    }
}
