/*
 * Access denial; the message is the fixed text, followed by ": " and the cause's message when the
 * cause has one.
 */
package com.velvera.ssm.bmc.exception;

import com.velvera.ssm.bmc.BmcInterfaceConfig;

public class AccessDeniedException extends BMCCommandRequestException {

    private static final long serialVersionUID = 1L;

    public AccessDeniedException(BmcInterfaceConfig bmcConfig, Throwable cause) {
        super(bmcConfig, describe("Access to the BMC resource is denied", cause), cause);
    }
}
