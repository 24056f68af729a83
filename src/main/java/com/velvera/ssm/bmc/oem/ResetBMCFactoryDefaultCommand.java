/*
 * Declares a BMC command that performs a factory-default reset as described by a
 * ResetBMCFactoryDefaultParameter.
 */
package com.velvera.ssm.bmc.oem;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface ResetBMCFactoryDefaultCommand extends BMCCommand {

    void execute(ResetBMCFactoryDefaultParameter parameter) throws BMCCommandRequestException;
}
