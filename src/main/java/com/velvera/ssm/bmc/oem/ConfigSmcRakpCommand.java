/*
 * Declares a BMC command with two calls, enable and disable, for the SMC RAKP setting.
 */
package com.velvera.ssm.bmc.oem;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface ConfigSmcRakpCommand extends BMCCommand {

    void enable() throws BMCCommandRequestException;

    void disable() throws BMCCommandRequestException;
}
