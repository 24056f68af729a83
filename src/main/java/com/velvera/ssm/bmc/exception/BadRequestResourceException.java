/*
 * Request rejected by the BMC; the cause's message, when present, follows the fixed text after ":
 * ".
 */
package com.velvera.ssm.bmc.exception;

import com.velvera.ssm.bmc.BmcInterfaceConfig;

public class BadRequestResourceException extends BMCCommandRequestException {

    private static final long serialVersionUID = 1L;

    public BadRequestResourceException(BmcInterfaceConfig bmcConfig, Throwable cause) {
        super(bmcConfig, describe("The BMC rejected the request", cause), cause);
    }
}
