/*
 * BMC command that returns the UpdateBiosArguments for a BIOS update, throwing on failure.
 */
package com.velvera.ssm.bmc.updatefw;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface GetUpdateBiosArgsCommand extends BMCCommand {

    UpdateBiosArguments getUpdateBiosArgs() throws BMCCommandRequestException;
}
