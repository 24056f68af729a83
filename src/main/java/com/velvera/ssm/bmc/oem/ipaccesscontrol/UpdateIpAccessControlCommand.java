/*
 * Declares a BMC command that writes a List of IpAccessControlData entries as the IP access
 * control setting.
 */
package com.velvera.ssm.bmc.oem.ipaccesscontrol;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

import java.util.List;

public interface UpdateIpAccessControlCommand extends BMCCommand {

    void updateIpAccessControlSetting(List<IpAccessControlData> inputData) throws BMCCommandRequestException;
}
