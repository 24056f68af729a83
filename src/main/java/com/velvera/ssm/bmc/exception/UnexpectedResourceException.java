/*
 * Signals that the BMC answered in a way the caller did not expect, keeping the BMC config and the
 * cause.
 */
package com.velvera.ssm.bmc.exception;

import com.velvera.ssm.bmc.BmcInterfaceConfig;

public class UnexpectedResourceException extends BMCCommandRequestException {

    private static final long serialVersionUID = 1L;

    public UnexpectedResourceException(BmcInterfaceConfig bmcConfig, Throwable cause) {
        super(bmcConfig, describe("The BMC answered unexpectedly", cause), cause);
    }
}
