/*
 * Command whose execute returns one BladeInfo per blade, each with id, name, location and state.
 */
package com.velvera.ssm.bmc.cmm.blades;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.cmm.blades.data.BladeInfo;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

import java.util.List;

public interface GetBladesInfoCommand extends BMCCommand {

    List<BladeInfo> execute() throws BMCCommandRequestException;
}
