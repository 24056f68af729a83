/*
 * Declares a BMC command whose execute returns a BladeTopology or throws
 * BMCCommandRequestException.
 */
package com.velvera.ssm.bmc.cmm.blades;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.cmm.blades.data.BladeTopology;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface GetBladeTopologyCommand extends BMCCommand {

    BladeTopology execute() throws BMCCommandRequestException;
}
