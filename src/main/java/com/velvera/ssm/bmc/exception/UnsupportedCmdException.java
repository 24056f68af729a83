/*
 * Signals that the BMC does not support a command. Without a cause, the fixed text is passed as is
 * with a null cause; with a cause, describe combines the text with it.
 */
package com.velvera.ssm.bmc.exception;

import com.velvera.ssm.bmc.BmcInterfaceConfig;

public class UnsupportedCmdException extends BMCCommandRequestException {

    private static final long serialVersionUID = 1L;

    public UnsupportedCmdException(BmcInterfaceConfig bmcConfig) {
        super(bmcConfig, "The command is not supported by the BMC", null);
    }

    public UnsupportedCmdException(BmcInterfaceConfig bmcConfig, Throwable cause) {
        super(bmcConfig, describe("The command is not supported by the BMC", cause), cause);
    }
}
