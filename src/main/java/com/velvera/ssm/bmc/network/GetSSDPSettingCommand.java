/*
 * BMC command that reads the current SSDP setting and throws BMCCommandRequestException on
 * failure.
 */
package com.velvera.ssm.bmc.network;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface GetSSDPSettingCommand extends BMCCommand {

    SSDPSetting getSSDPSetting() throws BMCCommandRequestException;
}
