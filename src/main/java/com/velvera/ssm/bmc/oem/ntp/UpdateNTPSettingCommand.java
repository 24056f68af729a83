/*
 * Declares a BMC command that writes NTP settings taken from an UpdateNTPParameter.
 */
package com.velvera.ssm.bmc.oem.ntp;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface UpdateNTPSettingCommand extends BMCCommand {

    void updateNTPSetting(UpdateNTPParameter parameter) throws BMCCommandRequestException;
}
