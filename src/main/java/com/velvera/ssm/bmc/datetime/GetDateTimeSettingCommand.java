/*
 * Command returning the BMC's current date-time and offset as a DateTimeSetting.
 */
package com.velvera.ssm.bmc.datetime;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface GetDateTimeSettingCommand extends BMCCommand {

    DateTimeSetting getDateTimeSetting() throws BMCCommandRequestException;
}
