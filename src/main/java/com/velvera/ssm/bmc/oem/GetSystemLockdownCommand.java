/*
 * Declares a BMC command whose mode() returns the system lockdown state as a boolean.
 */
package com.velvera.ssm.bmc.oem;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface GetSystemLockdownCommand extends BMCCommand {

    boolean mode() throws BMCCommandRequestException;
}
