/*
 * No response from the BMC; the cause's message, when present, follows the fixed text after ": ".
 */
package com.velvera.ssm.bmc.exception;

import com.velvera.ssm.bmc.BmcInterfaceConfig;

public class BMCNoResponseException extends BMCCommandRequestException {

    private static final long serialVersionUID = 1L;

    public BMCNoResponseException(BmcInterfaceConfig bmcConfig, Throwable cause) {
        super(bmcConfig, describe("The BMC does not respond", cause), cause);
    }
}
