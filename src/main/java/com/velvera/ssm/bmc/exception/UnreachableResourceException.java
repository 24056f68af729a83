/*
 * Signals that the BMC resource could not be reached, carrying the BMC config and the cause that
 * reported it.
 */
package com.velvera.ssm.bmc.exception;

import com.velvera.ssm.bmc.BmcInterfaceConfig;

public class UnreachableResourceException extends BMCCommandRequestException {

    private static final long serialVersionUID = 1L;

    public UnreachableResourceException(BmcInterfaceConfig bmcConfig, Throwable cause) {
        super(bmcConfig, describe("The BMC resource is unreachable", cause), cause);
    }
}
