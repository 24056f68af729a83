/*
 * Declares a BMC command that writes a given SSDPSetting and returns nothing.
 */
package com.velvera.ssm.bmc.network;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface UpdateSSDPSettingCommand extends BMCCommand {

    void updateSSDPSetting(SSDPSetting setting) throws BMCCommandRequestException;
}
