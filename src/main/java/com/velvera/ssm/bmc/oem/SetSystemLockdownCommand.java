/*
 * Declares a BMC command whose mode(boolean) turns system lockdown on or off.
 */
package com.velvera.ssm.bmc.oem;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface SetSystemLockdownCommand extends BMCCommand {

    void mode(boolean enable) throws BMCCommandRequestException;
}
