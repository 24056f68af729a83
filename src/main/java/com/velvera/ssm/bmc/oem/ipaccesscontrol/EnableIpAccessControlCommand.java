/*
 * Declares a BMC command that switches the IP access control setting on or off through a boolean.
 */
package com.velvera.ssm.bmc.oem.ipaccesscontrol;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface EnableIpAccessControlCommand extends BMCCommand {

    void enableIpAccessControlSetting(boolean isEnable) throws BMCCommandRequestException;
}
